/*
 * Carries a total count and a list of pick detail rows across a Parcel. writeToParcel writes
 * total, then the row count, then each row through its own writeToParcel. The Parcel constructor
 * reads them back in that same order. Each row parcels only its itemId, so rows come back with
 * just that field restored.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LastPickTaskDataListResponse(var total:Int,var rows:MutableList<LastPickDetailList> = arrayListOf()): Parcelable {
    // rows are written as a count followed by each item, without null markers
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        MutableList(parcel.readInt()) { LastPickDetailList.CREATOR.createFromParcel(parcel) }) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LastPickTaskDataListResponse) return false

        if (total != other.total) return false
        // List equality calls each row's equals, so rows match on their four key fields alone.
        if (rows != other.rows) return false

        return true
    }

    override fun hashCode(): Int {
        var result = total
        result = 31 * result + rows.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // The count must come before the rows, because the reader sizes the MutableList from it.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<LastPickTaskDataListResponse> {
        override fun createFromParcel(parcel: Parcel): LastPickTaskDataListResponse {
            return LastPickTaskDataListResponse(parcel)
        }

        override fun newArray(size: Int): Array<LastPickTaskDataListResponse?> {
            return arrayOfNulls(size)
        }
    }


}
