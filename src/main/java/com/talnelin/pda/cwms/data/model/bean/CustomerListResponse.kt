/*
 * Carries a total count and a list of AllocateTaskList rows across an Android Parcel.
 * writeToParcel writes the total, then the row count, then each row's own payload. The Parcel
 * constructor reads them back in the same order, and CREATOR builds instances through it.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class CustomerListResponse(
    var total: Int,
    var rows: MutableList<AllocateTaskList> = mutableListOf()
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        mutableListOf<AllocateTaskList>().apply {
            // The count written before the rows sets how many rows are read. With 0, no row is
            // read and the list stays empty.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(AllocateTaskList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // With total 5 and two rows, the parcel holds 5, then 2, then both row payloads.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerListResponse> {
        override fun createFromParcel(parcel: Parcel): CustomerListResponse {
            return CustomerListResponse(parcel)
        }

        override fun newArray(size: Int): Array<CustomerListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
