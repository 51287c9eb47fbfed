package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 补货任务-补货明细（整托补货提交时整条回传）
 */
@Parcelize
data class ReplenishDetailDataResponse(
    var replId: String = "",//- 补货单号
    var replLotNum: String = "",//- 补货批次号
    var expressCode: String = "",//- 快递单号
    var customerId: String = "",//- 货主ID
    var itemId: String = "",//- 物品id
    var itemCode: String = "",//- 物品编码
    var barCode: String = "",//- 条码号
    var locationName: String = "",//- 下架库位
    var actFromLocationName: String = "",//- 实际下架库位
    var toLocationName: String = "",//- 上架库位
    var actLocationId: String = "",//- 实际上架库位ID
    var actLocationName: String = "",//- 实际上架库位名称
    var shouldReplQuantity: Int = 0,//- 应补数量
    var actualQuantity: Int = 0,//- 实补数量
    var status: String = "",//- 状态
) : Parcelable
