/*
 * Wraps a batch-review task list with its count so it can be passed as a Parcelable, writing rows
 * as a size followed by each element and reading them back in that order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BatchReviewListResponse(
    var total: Int,         // 任务数量
    var rows: MutableList<BatchReviewList> = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        arrayListOf<BatchReviewList>().apply {
            repeat(parcel.readInt()) {
                add(BatchReviewList.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * Total goes first, then rows.size, so an empty list writes 0 and reads back as an empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(rows.size)
        for (row in rows) {
            row.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchReviewListResponse> {
        override fun createFromParcel(parcel: Parcel): BatchReviewListResponse {
            return BatchReviewListResponse(parcel)
        }

        override fun newArray(size: Int): Array<BatchReviewListResponse?> {
            return arrayOfNulls(size)
        }
    }
}
