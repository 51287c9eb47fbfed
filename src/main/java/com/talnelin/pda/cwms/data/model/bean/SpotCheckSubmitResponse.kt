/*
 * Carries the prompt message returned after a spot-check submit and makes it Parcelable, writing
 * and reading that single string in the same order so it can cross a Parcel.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * description: 盘点提交返回响应
 */
data class SpotCheckSubmitResponse(var promptMessage: String): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(promptMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SpotCheckSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): SpotCheckSubmitResponse {
            // If readString() yields null, for example from a parcel not filled by writeToParcel,
            // the !! throws NullPointerException instead of building an object.
            return SpotCheckSubmitResponse(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SpotCheckSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }
}
