/*
 * Carries a recommended location's id and name as a Parcelable, writing the two strings and
 * reading them back in the same order, id first.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class RecommendLocationResponse(
    var locationId:String,
    var locationName: String
): Parcelable{

    companion object CREATOR : Parcelable.Creator<RecommendLocationResponse> {
        override fun createFromParcel(parcel: Parcel): RecommendLocationResponse {
            // A null string in the parcel makes the !! throw while unpacking.
            return RecommendLocationResponse(
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RecommendLocationResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(locationId)
        p0.writeString(locationName)
    }
}
