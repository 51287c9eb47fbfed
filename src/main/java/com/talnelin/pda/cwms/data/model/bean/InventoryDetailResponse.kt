/*
 * Wraps a page of InventoryItem rows with a total count and an optional DataBean summary, and
 * carries them as a Parcelable. The writer emits the total, then the row count, then each row
 * through the item's own writeToParcel, then a 0 or 1 presence flag and, if present, the summary.
 * CREATOR reads the parcel back in that same sequence.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal

class InventoryDetailResponse : Parcelable {
    var total: Int = 0 // 总记录数
    var rows: MutableList<InventoryItem> = mutableListOf() // 数据行列表
    var result: DataBean? = null

    constructor(total: Int, rows: MutableList<InventoryItem> = mutableListOf(), result: DataBean?) {
        this.total = total
        this.rows = rows
        this.result = result
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(rows.size)
        rows.forEach { it.writeToParcel(dest, flags) }
        // The flag lets the reader know whether two BigDecimals follow. A null result writes only
        // 0, and nothing else is appended.
        dest.writeInt(if (result == null) 0 else 1)
        result?.writeToParcel(dest, flags)
    }

    class DataBean : Parcelable {
        var itemGroupCount:BigDecimal = BigDecimal.ZERO
        var itemStockCount:BigDecimal = BigDecimal.ZERO

        constructor(
            itemGroupCount: BigDecimal,
            itemStockCount: BigDecimal
        ) {
            this.itemGroupCount = itemGroupCount
            this.itemStockCount = itemStockCount
        }

        /**
         * Reads the two values in the same order that writeToParcel writes them: group count
         * first, then stock count.
         */
        private constructor(parcel: Parcel) : this(parcel.readSerializable() as BigDecimal,parcel.readSerializable() as BigDecimal)

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeSerializable(itemGroupCount)
            dest.writeSerializable(itemStockCount)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DataBean> {
                override fun createFromParcel(p: Parcel): DataBean = DataBean(p)
                override fun newArray(size: Int): Array<DataBean?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoryDetailResponse> {
            override fun createFromParcel(p: Parcel): InventoryDetailResponse {
                // 读取顺序与 writeToParcel 的写入顺序一致
                return InventoryDetailResponse(
                    total = p.readInt(),
                    rows = MutableList(p.readInt()) { InventoryItem.CREATOR.createFromParcel(p) },
                    result = if (p.readInt() == 0) null else DataBean.CREATOR.createFromParcel(p)
                )
            }

            override fun newArray(s: Int): Array<InventoryDetailResponse?> = arrayOfNulls(s)
        }
    }
}
