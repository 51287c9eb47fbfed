/*
 * Parcelable holder for a type, a timestamp and a version. The Int, Long and Int values are
 * written in declaration order, and CREATOR reads them back in that same order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * version has no default, so every caller must supply it.
 */
data class NotifyMessages(
    var orderType: Int = 0,
    var lastTimeStamp: Long = 0L,
    var version: Int
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(orderType)
        parcel.writeLong(lastTimeStamp)
        parcel.writeInt(version)
    }

    companion object CREATOR : Parcelable.Creator<NotifyMessages> {
        override fun createFromParcel(parcel: Parcel) = NotifyMessages(
            parcel.readInt(), parcel.readLong(), parcel.readInt())
        override fun newArray(size: Int): Array<NotifyMessages?> = arrayOfNulls(size)
    }
}
