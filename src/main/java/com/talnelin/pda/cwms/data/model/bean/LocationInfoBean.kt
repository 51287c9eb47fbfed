/*
 * Pairs a location id with its name and passes both across a Parcel. writeToParcel writes
 * locationId and then locationName. The Parcel constructor reads them in that order, so changing
 * the order on only one side would swap the two values.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LocationInfoBean(var locationId: String = "",
                            var locationName: String = "") :Parcelable{
    /**
     * Each !! throws if a null string is read; the writer never writes null because both fields
     * are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LocationInfoBean) return false

        if (locationId != other.locationId) return false
        if (locationName != other.locationName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = locationId.hashCode()
        result = 31 * result + locationName.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationId)
        parcel.writeString(locationName)
    }

    companion object CREATOR : Parcelable.Creator<LocationInfoBean> {
        override fun createFromParcel(parcel: Parcel): LocationInfoBean {
            return LocationInfoBean(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
