/*
 * Holds one replenishment batch row and flattens it into an Android Parcel so it can be passed
 * between components. writeToParcel writes ten values and the Parcel constructor, reached through
 * CREATOR, reads them back in the same order. Parcel values carry no field names, so any added,
 * removed or reordered field must change both sides together.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplenishedBatchList(
    var replLotNum: String,
    var customerId: String,
    var customerCode: String,
    var customerName: String,
    var shouldReplQuantity: Int = 0,
    var actualQuantity: Int = 0,
    var status: String,
    var itemName: String,
    var itemCode: String,
    var relPasVOCount: Int = 0,
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; each !! throws if a string slot was written
     * as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replLotNum)
        parcel.writeString(customerId)
        parcel.writeString(customerCode)
        parcel.writeString(customerName)
        parcel.writeInt(shouldReplQuantity)
        parcel.writeInt(actualQuantity)
        parcel.writeString(status)
        parcel.writeString(itemName)
        parcel.writeString(itemCode)
        parcel.writeInt(relPasVOCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates this companion by the name CREATOR when rebuilding the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ReplenishedBatchList> {
        override fun createFromParcel(parcel: Parcel): ReplenishedBatchList {
            return ReplenishedBatchList(parcel)
        }

        override fun newArray(size: Int): Array<ReplenishedBatchList?> {
            return arrayOfNulls(size)
        }
    }
}
