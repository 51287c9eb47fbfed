package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 补货任务详情
 *
 * @property locationId String 货位ID
 * @property locationName String 货位编码
 * @property shouldReplQuantity Int 应补数量
 * @property actualQuantity Int 已补数量
 * @property currentOperateQuantity Int 当前操作数量
 */
@Parcelize
data class ReplenishedGoodsUnShelveLocationInfo(
        var locationId: String = "",
        var locationName: String = "",
        var shouldReplQuantity: Int = 0,
        var actualQuantity: Int = 0,
        var currentOperateQuantity: Int = 0
) : Parcelable
