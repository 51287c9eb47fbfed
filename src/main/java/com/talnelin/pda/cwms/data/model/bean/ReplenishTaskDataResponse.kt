/*
 * Holds one page of replenishment tasks as a total and a list of rows, parcelled as the total,
 * then the row count, then each row, and read back in exactly that order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplenishTaskDataResponse(
    var total: Int = 0,
    var rows: ArrayList<ReplenishTaskListDataResponse> = ArrayList()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // Writing the count first tells the reader how many rows to rebuild, so a total of 12 with
        // 3 rows writes 12, 3, then three row records.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReplenishTaskDataResponse> {
        override fun createFromParcel(parcel: Parcel): ReplenishTaskDataResponse {
            val total = parcel.readInt()
            val rowsCount = parcel.readInt()
            val rowsList = ArrayList<ReplenishTaskListDataResponse>(rowsCount)
            repeat(rowsCount) {
                // The row creator is found by reflection on its CREATOR field, and getField throws
                // if no such field exists.
                rowsList.add((ReplenishTaskListDataResponse::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReplenishTaskListDataResponse>).createFromParcel(parcel))
            }
           return ReplenishTaskDataResponse(
                 total, rowsList
            )
        }

        override fun newArray(size: Int): Array<ReplenishTaskDataResponse?> {
            return arrayOfNulls(size)
        }
    }
}
