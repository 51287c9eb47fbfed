/*
 * Holds one task's pick quantities and moves them between Android components as a Parcel;
 * writeToParcel writes the six constructor fields in order and CREATOR reads them back in that
 * same order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MultipleReviewPickTask(
    var pickId: String = "",
    var customerId: String = "",
    var expectQty: Int = 0,
    var checkQty: Int = 0,
    var actualPickQty: Int = 0,
    var pickDiffQty: Int = 0
) : Parcelable {

    /**
     * Declared outside the constructor and not written to the parcel, so it is empty on any copy
     * made through CREATOR.
     */
    var orderId: String = ""

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickId)
        parcel.writeString(customerId)
        parcel.writeInt(expectQty)
        parcel.writeInt(checkQty)
        parcel.writeInt(actualPickQty)
        parcel.writeInt(pickDiffQty)
    }

    companion object CREATOR : Parcelable.Creator<MultipleReviewPickTask> {
        /**
         * A null string in the parcel makes the !! reads throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = MultipleReviewPickTask(
            parcel.readString()!!, parcel.readString()!!, parcel.readInt(),
            parcel.readInt(), parcel.readInt(), parcel.readInt()
        )
        override fun newArray(size: Int): Array<MultipleReviewPickTask?> = arrayOfNulls(size)
    }
}
