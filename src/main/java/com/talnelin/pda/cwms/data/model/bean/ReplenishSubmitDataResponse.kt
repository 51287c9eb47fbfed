/*
 * Wraps the message string returned after a replenishment submit and makes it Parcelable by
 * writing and reading that one string.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplenishSubmitDataResponse(
    var msg: String = ""
): Parcelable{

    companion object CREATOR : Parcelable.Creator<ReplenishSubmitDataResponse> {
        override fun createFromParcel(parcel: Parcel): ReplenishSubmitDataResponse {
            // A null string in the parcel makes the !! throw here, even though msg defaults to
            // empty.
            return ReplenishSubmitDataResponse(
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReplenishSubmitDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(msg)
    }
}
