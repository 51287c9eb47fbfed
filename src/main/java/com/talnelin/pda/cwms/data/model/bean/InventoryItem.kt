/*
 * Parcelable inventory record of seventeen fields. writeToParcel writes nine strings, one int,
 * four strings and three doubles, and the secondary constructor reads them back in exactly that
 * order, so the two lists must change together.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 实时库存明细
 */
class InventoryItem(
    var id: String = "", //库存ID
    var tenantId: String = "", //租户ID
    var customerId: String = "", //货主ID
    var customerName: String = "", //货主名称
    var itemId: String = "", //商品ID
    var itemCode: String = "", //商品编码
    var itemName: String = "", //商品名称
    var barCode: String = "", //商品条码
    var locationName: String = "", //库位
    var locationType: Int = 0, //库位类型
    var lotNumber: String = "", //批次号
    var productDate: String = "", //生产日期
    var expireDate: String = "", //失效日期
    var normalFlag: String = "", //ZP-正常品 CC-不良品
    var quantity: Double = 0.0, //总库存
    var usableQuantity: Double = 0.0, //可用库存
    var lockQuantity: Double = 0.0 //冻结库存
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Every string here has a non-null type, which is why the reader can apply !! to each
     * readString.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tenantId)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(itemId)
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(barCode)
        parcel.writeString(locationName)
        // locationType is the only int, between locationName and lotNumber; reading it as a string
        // would shift every later field.
        parcel.writeInt(locationType)
        parcel.writeString(lotNumber)
        parcel.writeString(productDate)
        parcel.writeString(expireDate)
        parcel.writeString(normalFlag)
        // Quantities are doubles, so fractional stock such as 2.5 keeps its value through the
        // parcel; they go last in total, usable, locked order.
        parcel.writeDouble(quantity)
        parcel.writeDouble(usableQuantity)
        parcel.writeDouble(lockQuantity)
    }

    /**
     * 0: no file descriptors in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so it compiles to the static field the framework looks up when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<InventoryItem> {
        override fun createFromParcel(parcel: Parcel): InventoryItem {
            return InventoryItem(parcel)
        }

        override fun newArray(size: Int): Array<InventoryItem?> {
            return arrayOfNulls(size)
        }
    }
}
