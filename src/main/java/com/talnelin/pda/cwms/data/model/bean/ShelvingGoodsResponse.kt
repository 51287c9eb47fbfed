/*
 * Carries a total count and a list of rows across Android Parcels: writeToParcel writes the total,
 * the row count, then each row inline, and CREATOR reads them back in exactly that order. Rows
 * carry no class tag, so the reader must use the row type's own creator.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 描述  上架扫描商品返回的商品信息
 */
class ShelvingGoodsResponse(
    var total: Int = 0,
    var rows: MutableList<ShelvingGoodsList> = mutableListOf()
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

    companion object CREATOR : Parcelable.Creator<ShelvingGoodsResponse> {
        override fun createFromParcel(parcel: Parcel): ShelvingGoodsResponse {
            val total = parcel.readInt()
            val size = parcel.readInt()
            val rows = ArrayList<ShelvingGoodsList>(size)
            for (i in 0 until size) {
                // Fetches the row type's static CREATOR field by reflection, where get(null) reads
                // a static field; each call consumes one row's bytes from the parcel.
                rows.add((ShelvingGoodsList::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ShelvingGoodsList>).createFromParcel(parcel))
            }
            return ShelvingGoodsResponse(total, rows)
        }

        override fun newArray(size: Int): Array<ShelvingGoodsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
