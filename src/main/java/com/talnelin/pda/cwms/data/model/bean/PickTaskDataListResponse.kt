/*
 * Parcels a total and a list of PickTaskList rows in the same layout as the container list: total,
 * row count, then each row in its own parcel form. Reading works only while PickTaskList.CREATOR
 * consumes exactly what PickTaskList.writeToParcel produced; otherwise every later row is misread.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PickTaskDataListResponse(
    var total:Int,var rows:MutableList<PickTaskList> = mutableListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        // total is stored as its own value, so the reader needs this separate count to know how
        // many rows follow.
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickTaskDataListResponse> {
        override fun createFromParcel(parcel: Parcel): PickTaskDataListResponse {
            val totalA = parcel.readInt()
            val size =  parcel.readInt()
            var rowsA = ArrayList<PickTaskList>(size)
            // When size is 0 the loop does not run, and an empty list is returned.
            repeat(size){
                rowsA.add(PickTaskList.CREATOR.createFromParcel(parcel))
            }
            return PickTaskDataListResponse(totalA,rowsA)
        }

        override fun newArray(size: Int): Array<PickTaskDataListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
