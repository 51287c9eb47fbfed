/*
 * Pairs a total with a list of PickContainer rows and parcels them as total, then row count, then
 * each row through PickContainer's own methods. The read side must follow the same order, because
 * the stored row count tells it how many rows to read.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PickContainerListResponse(
    var total: Int,
    var rows: MutableList<PickContainer> = mutableListOf()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(rows.size)
        rows.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PickContainerListResponse> {
        override fun createFromParcel(parcel: Parcel): PickContainerListResponse {
            val totalA = parcel.readInt()
            // For example, two rows are written as total, 2, code1, code2. sizeA is then 2, which
            // presizes the list and runs two reads.
            val sizeA = parcel.readInt()
            val rowsA = ArrayList<PickContainer>(sizeA)
            repeat(sizeA){
                rowsA.add(PickContainer.CREATOR.createFromParcel(parcel))
            }
            return PickContainerListResponse(totalA,rowsA)
        }

        override fun newArray(size: Int): Array<PickContainerListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
