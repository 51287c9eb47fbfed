/*
 * Carries eight counts of work still waiting, such as picking, review, packing and handover, each
 * defaulting to zero so an omitted argument reads as nothing pending.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parceling from the constructor parameters, so a count added there also travels
 * through a Bundle.
 */
@Parcelize
data class HoneTodoResponse(
    /**
     * 待拣货
     */
    var waitPickCount: Int = 0,
    /**
     * 待复核
     */
    var waitReviewCount: Int = 0,
    /**
     * 待打包
     */
    var waitPackCount: Int = 0,
    /**
     * 待称重
     */
    var waitWeighCount: Int = 0,
    /**
     * 待上架
     */
    var waitShelveCount: Int = 0,
    /**
     * 待入仓
     */
    var waitInWarehouseCount: Int = 0,
    /**
     * 待返货上架
     */
    var waitReturnLocationCount: Int = 0,
    /**
     * 未交接
     */
    var notHandoverCount: Int = 0
) : Parcelable
