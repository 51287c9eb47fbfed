/*
 * Bundles a pick task, its order, the order items and a customer rule into one Parcelable.
 * writeToParcel writes each part in a fixed sequence, and CREATOR rebuilds them in exactly that
 * sequence, so any change to one side must be mirrored on the other.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MultipleReviewResponse(
    var isPackageMaterial: Boolean = false,
    var totalPickQty: Int = 0,
    var pickTask: MultipleReviewPickTask,
    var order: MultipleReviewOrder,
    var orderItems: List<MultipleReviewOrderItems>,
    var customerRule: CustomerRule
) : Parcelable {

    /**
     * Not written to the parcel, so a rebuilt copy gets an empty list.
     */
    var barcodePrs: List<QrRuleBean> = ArrayList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean travels as an Int; on reading, any nonzero value counts as true.
        parcel.writeInt(if (isPackageMaterial) 1 else 0)
        parcel.writeInt(totalPickQty)
        pickTask.writeToParcel(parcel, flags)
        order.writeToParcel(parcel, flags)
        // The count goes first so List(parcel.readInt()) knows how many item records follow; with
        // 3 items, a 3 is written and then three item records.
        parcel.writeInt(orderItems.size)
        orderItems.forEach { it.writeToParcel(parcel, flags) }
        customerRule.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MultipleReviewResponse> {
        /**
         * Order and item creators are looked up by reflection on their public CREATOR field and
         * cast without a check.
         */
        override fun createFromParcel(parcel: Parcel) = MultipleReviewResponse(
            parcel.readInt() != 0,
            parcel.readInt(),
            MultipleReviewPickTask.createFromParcel(parcel),
            (MultipleReviewOrder::class.java.getField("CREATOR").get(null) as Parcelable.Creator<MultipleReviewOrder>).createFromParcel(parcel),
            List(parcel.readInt()) { (MultipleReviewOrderItems::class.java.getField("CREATOR").get(null) as Parcelable.Creator<MultipleReviewOrderItems>).createFromParcel(parcel) },
            CustomerRule.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<MultipleReviewResponse?> = arrayOfNulls(size)
    }
}
