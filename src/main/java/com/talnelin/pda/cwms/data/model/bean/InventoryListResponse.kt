/*
 * Holds a page of InventoryItem rows plus a total record count, and carries them as a Parcelable.
 * writeToParcel writes the total, the row count and then each row through the item's own writer.
 * CREATOR reads the total, uses the count to decode exactly that many items, and passes both to
 * the constructor.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class InventoryListResponse : Parcelable {
    var total: Int = 0 // 总记录数
    var rows: MutableList<InventoryItem> = mutableListOf() // 数据行列表

    // 构造方法
    constructor(total: Int, rows: MutableList<InventoryItem> = mutableListOf()) {
        this.total = total
        this.rows = rows
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(total)
        dest.writeInt(rows.size)
        // The row count written just before lets the reader know how many items to decode. An
        // empty list writes only the count 0.
        rows.forEach { it.writeToParcel(dest, flags) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InventoryListResponse> {
            override fun createFromParcel(p: Parcel): InventoryListResponse {
                return InventoryListResponse(
                    total = p.readInt(),
                    rows = MutableList(p.readInt()) { InventoryItem.CREATOR.createFromParcel(p) }
                )
            }

            override fun newArray(s: Int): Array<InventoryListResponse?> = arrayOfNulls(s)
        }
    }
}
