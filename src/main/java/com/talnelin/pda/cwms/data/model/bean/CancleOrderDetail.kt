/*
 * Holds four nullable order fields and carries them through an Android Parcel; writeToParcel and
 * createFromParcel must use the same field order, or values land in the wrong fields.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CancleOrderDetail(var orderId: String?,
                             var pickSequence: String?,
                             var sequence:String?,
                             var expressCode:String?) : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(pickSequence)
        parcel.writeString(sequence)
        parcel.writeString(expressCode)
    }

    /**
     * createFromParcel reads orderId, pickSequence, sequence and expressCode back in write order;
     * a null written by writeString comes back as null.
     */
    companion object CREATOR : Parcelable.Creator<CancleOrderDetail> {
        override fun createFromParcel(parcel: Parcel): CancleOrderDetail {
            return CancleOrderDetail(parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<CancleOrderDetail?> {
            return arrayOfNulls(size)
        }
    }
}
