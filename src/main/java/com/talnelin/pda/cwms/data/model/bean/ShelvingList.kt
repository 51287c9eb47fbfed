/*
 * Describes one putaway task summary and makes it Parcelable by hand, writing eight fields in a
 * fixed order that the Parcel constructor reads back in the same order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 上架任务
 */
data class ShelvingList(
    var receiptId: String = "", //入库单号
    var customerName: String = "", //货主
    var orderType: String = "", //单据类型 CGRK、THRK...
    var remark: String? = "", //订单备注
    var shelveStatus: Int = 0, //上架状态
    var expectedQuantity: Int = 0, //期望数量
    var receivedQuantity: Int = 0, //实收数量
    var shelvedQuantity: Int = 0 //上架数量
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * The write order must stay in step with the Parcel constructor; adding or reordering a field
     * here without the same change there shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(receiptId)
        parcel.writeString(customerName)
        parcel.writeString(orderType)
        // remark is the only nullable field, so it is the one value the constructor reads without
        // !!.
        parcel.writeString(remark)
        parcel.writeInt(shelveStatus)
        parcel.writeInt(expectedQuantity)
        parcel.writeInt(receivedQuantity)
        parcel.writeInt(shelvedQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelvingList> {
        override fun createFromParcel(parcel: Parcel): ShelvingList {
            return ShelvingList(parcel)
        }

        override fun newArray(size: Int): Array<ShelvingList?> {
            return arrayOfNulls(size)
        }
    }
}
