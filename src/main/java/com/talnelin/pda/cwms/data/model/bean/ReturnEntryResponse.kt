package com.talnelin.pda.cwms.data.model.bean

/**
 * @Description: 退货入库单
 */
class ReturnEntryResponse(
    var expressCode : String = "", //返回的快递单号

    var crtUserId : String = "",   //操作人ID
    var crtUserName : String = "",  //操作人姓名

    var warehouseId : String = "", //仓库ID
    var warehouseName : String = "", //仓库名称
    var warehouseCode : String = "", //仓库code

    var customerCode : String = "", // 供货客户（客户编号）
    var customerName : String = "",

    var refreshTip : Boolean = false
)
