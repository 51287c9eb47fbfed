/*
 * Holds the two string lists returned after pick tasks are submitted, one for successes and one
 * for failures, and passes them between Android components as a Parcelable.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PickTaskSubmitDataResponse(
        var successList: List<String> = ArrayList<String>(),
        var failList: List<String> = ArrayList<String>()
) : Parcelable {
    /**
     * Reads successList and then failList, the order writeToParcel writes them. The !! assertions
     * throw if either list comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(successList)
        parcel.writeStringList(failList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickTaskSubmitDataResponse> {
        override fun createFromParcel(parcel: Parcel): PickTaskSubmitDataResponse {
            return PickTaskSubmitDataResponse(parcel)
        }

        override fun newArray(size: Int): Array<PickTaskSubmitDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
