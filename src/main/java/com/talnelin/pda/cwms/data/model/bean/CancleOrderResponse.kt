/*
 * Carries a total count and a list of cancel-order rows through a Parcel, writing each row inline
 * right after the row count, so that reading can rebuild the list.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CancleOrderResponse(
    var total: Int = 0,
    var rows: MutableList<CancleOrderDetail> = mutableListOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // createFromParcel uses this count to know how many rows to read; an empty list writes 0
        // and no rows follow.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<CancleOrderResponse> {
        override fun createFromParcel(parcel: Parcel): CancleOrderResponse {
            val total = parcel.readInt()
            val size = parcel.readInt()
            val rows = mutableListOf<CancleOrderDetail>()
            // Each row reads its four strings straight from the shared parcel, so rows must be
            // read in the order they were written.
            repeat(size){
                rows.add(CancleOrderDetail.createFromParcel(parcel))
            }
            return CancleOrderResponse(total,rows)
        }

        override fun newArray(size: Int): Array<CancleOrderResponse?> {
            return arrayOfNulls(size)
        }
    }
}
