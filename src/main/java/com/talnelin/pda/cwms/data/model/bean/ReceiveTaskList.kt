package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 收货任务（入库单）
 */
@Parcelize
data class ReceiveTaskList(
    var receiptId: String? = "", //入库单号
    var entryOrderId: String? = "", //预期入库单号
    var expressCode: String? = "", //快递单号
    var orderType: String? = "", //单据类型
    var customerName: String? = "", //货主名称
    var itemSupplierName: String? = "", //供应商
    var receiptStatus: Int = 0, //收货状态
    var expectedQuantity: Int? = 0, //预期数量
    var receivedQuantity: Double? = 0.0, //已收数量
    var shelvedQuantity: Int? = 0, //已上架数量
    var expectWeight: Double? = 0.0, //预期重量
    var remark: String? = "", //订单备注
    var isNoAsn: Boolean? = false, //是否采集SN
    var isBatchMgmt: Boolean? = false, //是否批次管理
    var isShelfLifeMgmt: Boolean? = false //是否效期管理
) : Parcelable
