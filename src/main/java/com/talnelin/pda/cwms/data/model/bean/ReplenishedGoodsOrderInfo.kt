package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 补货任务详情
 *
 * @property replId String 补货单编号
 * @property locationName String 货位编码
 * @property toLocationName String 商品动线编码
 * @property shouldReplQuantity Int 应补数量
 * @property actualQuantity Int 已补数量
 */
@Parcelize
data class ReplenishedGoodsOrderInfo(
        var replId: String = "",
        var locationName: String = "",
        var toLocationName: String = "",
        var shouldReplQuantity: Int = 0,
        var actualQuantity: Int = 0,
) : Parcelable
