/*
 * Holds one spot-check line of an order and lets Android pass it between components as a
 * Parcelable. writeToParcel writes the four strings, two ints and the express code in field order.
 * CREATOR.createFromParcel reads them back in that same order, so the two methods must change
 * together.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 质检复检明细详细信息对象
 * @param orderId        订单序号
 * @param itemCode       商品编码
 * @param barCode        商品条码
 * @param itemName       商品名称
 * @param productQty     实拣数量
 * @param spotCheckQty   抽检数量
 * @param expressCode    快递单号
 */
data class SpotCheckOrderInfo(
    var orderId: String,             // 订单序号
    var itemCode: String,            // 商品编码
    var barCode: String,             // 商品条码
    var itemName: String,            // 商品名称
    var productQty: Int,             // 实拣数量
    var spotCheckQty: Int,           // 抽检数量
    var expressCode: String          // 快递单号
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpotCheckOrderInfo> = object : Parcelable.Creator<SpotCheckOrderInfo> {
            // Reads values in exactly the order writeToParcel wrote them. The !! on each string
            // assumes a non-null value, which holds when the parcel came from writeToParcel, since
            // every field is a non-null String.
            override fun createFromParcel(parcel: Parcel): SpotCheckOrderInfo {
                return SpotCheckOrderInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SpotCheckOrderInfo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags are not used here. The sequence of writes fixes the layout that createFromParcel
     * depends on.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(orderId)
            writeString(itemCode)
            writeString(barCode)
            writeString(itemName)
            writeInt(productQty)
            writeInt(spotCheckQty)
            writeString(expressCode)
        }
    }
}
