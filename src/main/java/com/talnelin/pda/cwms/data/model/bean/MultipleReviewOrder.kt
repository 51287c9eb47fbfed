package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * <p>
 * 多单复核-订单集合
 * </p>
 */
@Parcelize
data class MultipleReviewOrder(
    var orderId: String = "",
    var expressCode: String = "",
    var expectQty: Int = 0,
    var checkQty: Int = 0,
    var actualPickQty: Int = 0,
    var pickDiffQty: Int = 0
) : Parcelable {
    // Not part of the parcel, equals or hashCode
    var customerId = ""
}
