/*
 * Same layout as the goods response: the total, the row count, then each ShelvingList written
 * inline, read back in that order through ShelvingList.CREATOR. Being a data class, two responses
 * are equal when total and rows match.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述  上架返回的上架数据
 */
data class ShelvingResponse(
    var total: Int = 0,
    var rows: MutableList<ShelvingList> = mutableListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // 先写条数，再逐条写入
        parcel.writeInt(rows.size)
        for (row in rows) {
            row.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelvingResponse> {
        override fun createFromParcel(parcel: Parcel): ShelvingResponse {
            val total = parcel.readInt()
            val size = parcel.readInt()
            val rows = ArrayList<ShelvingList>(size)
            // Loops size times; with zero rows nothing is read after the count and the list stays
            // empty.
            for (i in 0 until size) {
                rows.add(ShelvingList.CREATOR.createFromParcel(parcel))
            }
            return ShelvingResponse(total, rows)
        }

        override fun newArray(size: Int): Array<ShelvingResponse?> {
            return arrayOfNulls(size)
        }
    }
}
