/*
 * Carries an express code and order id together with their spot-check lines, and flattens the
 * whole tree into one Parcel. writeToParcel writes the two strings, then the list size, then each
 * SpotCheckOrderInfo through its own writeToParcel. createFromParcel reads the same sequence back
 * and uses the size to know how many nested items to rebuild.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 质检复检详情
 */
data class SpotCheckQueryResponse(
    var expressCode: String="",
    var orderId:String="",
    var detailList:MutableList<SpotCheckOrderInfo> = mutableListOf()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotCheckQueryResponse> = object : Parcelable.Creator<SpotCheckQueryResponse> {

            override fun createFromParcel(parcel: Parcel): SpotCheckQueryResponse {
                val expressCode = parcel.readString()!!
                val orderId = parcel.readString()!!

                // 读取 detailList
                val detailListSize = parcel.readInt()
                // The size prefix means an empty list reads back as zero with no item reads. For
                // example, a size of 2 reads two nested records in turn.
                val detailList = ArrayList<SpotCheckOrderInfo>(detailListSize)
                for (i in 0 until detailListSize) {
                    detailList.add(SpotCheckOrderInfo.CREATOR.createFromParcel(parcel))
                }

                return SpotCheckQueryResponse(
                    expressCode = expressCode,
                    orderId = orderId,
                    detailList = detailList
                )
            }

            override fun newArray(size: Int): Array<SpotCheckQueryResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(expressCode)
            writeString(orderId)
            // 写入 detailList
            writeInt(detailList.size)
            // Items are written inline with no type marker, so the reader must call
            // SpotCheckOrderInfo.CREATOR directly.
            for (detail in detailList) {
                detail.writeToParcel(dest, flags)
            }
        }
    }
}
