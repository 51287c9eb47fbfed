/*
 * Holds a total and a list of replenished batch rows, parcelled as the total, the row count, then
 * each row written by its own writeToParcel.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplenishedBatchGoodsListResponse(
    var total: Int,
    var rows: List<ReplenishedBatchList> = arrayListOf()
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ReplenishedBatchGoodsListResponse> {
        override fun createFromParcel(parcel: Parcel): ReplenishedBatchGoodsListResponse {
            val total = parcel.readInt()
            val rowsCount = parcel.readInt()
            val rowsList = ArrayList<ReplenishedBatchList>(rowsCount)
            repeat(rowsCount) {
                // Each row is rebuilt through the row class's CREATOR, consuming the parcel in the
                // order the rows were written.
                rowsList.add(ReplenishedBatchList.CREATOR.createFromParcel(parcel))
            }
            return ReplenishedBatchGoodsListResponse(total, rowsList)
        }

        override fun newArray(size: Int): Array<ReplenishedBatchGoodsListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeInt(total)
        // Writing rows.size lets createFromParcel loop exactly that many times, and an empty list
        // writes 0 and reads back no rows.
        p0.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(p0,p1)
        }
    }
}
