/*
 * Holds a batch-review goods result (count, rows, express code, pick id, barcode rules and a
 * customer rule) and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must keep the same field order, and each list is written as its size followed
 * by its elements.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BatchReviewGoodstResponse(
    var total: Int,
    var rows: MutableList<BatchReviewGoodsList> = ArrayList(),
    var expressCode: String = "",
    var pickId: String = "",
    var barcodePrs: MutableList<QrRuleBean> = ArrayList(),
    var customerRule: CustomerRule
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        arrayListOf<BatchReviewGoodsList>().apply {
            // Reads back the count written by writeToParcel, then builds that many rows; a stored
            // 3 gives three createFromParcel calls.
            repeat(parcel.readInt()) {
                add(BatchReviewGoodsList.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readString()!!,
        arrayListOf<QrRuleBean>().apply {
            repeat(parcel.readInt()) {
                add(QrRuleBean.CREATOR.createFromParcel(parcel))
            }
        },
        CustomerRule.CREATOR.createFromParcel(parcel)
    )

    /**
     * Declared outside the constructor, so it is never parceled and is left out of equals,
     * hashCode, copy and toString.
     */
    var orderId : String = ""     //链接号

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(total)
        parcel.writeInt(rows.size)
        for (row in rows) {
            row.writeToParcel(parcel, flags)
        }

        parcel.writeString(expressCode)
        parcel.writeString(pickId)
        parcel.writeInt(barcodePrs.size)
        for (barcodePr in barcodePrs) {
            barcodePr.writeToParcel(parcel, flags)
        }
        // Written last with no size or null marker, to match the last read in the Parcel
        // constructor.
        customerRule.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BatchReviewGoodstResponse> {
        override fun createFromParcel(parcel: Parcel): BatchReviewGoodstResponse {
            return BatchReviewGoodstResponse(parcel)
        }

        override fun newArray(size: Int): Array<BatchReviewGoodstResponse?> {
            return arrayOfNulls(size)
        }

    }
}
