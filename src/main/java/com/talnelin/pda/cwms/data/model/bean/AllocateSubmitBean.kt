package com.talnelin.pda.cwms.data.model.bean

/**
 * 分拨提交返回
 */
class AllocateSubmitBean(
    var id: String = "",
    var pickId: String = "", //拣货单号
    var containerCode: String = "", //容器号
    var splitCargoStatus: Int = 0 //分拨状态
)
