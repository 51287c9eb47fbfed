/*
 * Wraps one container code as a Parcelable data class, stored in the parcel as a single string.
 * PickContainerListResponse reuses these methods to write and read each of its rows.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PickContainer(
    var containerCode: String = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(containerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickContainer> {
        override fun createFromParcel(parcel: Parcel): PickContainer {
            // The !! throws if the parcel holds null where the code should be.
            return PickContainer(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickContainer?> {
            return arrayOfNulls(size)
        }
    }
}
