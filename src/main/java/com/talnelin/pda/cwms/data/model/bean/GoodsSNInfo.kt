/*
 * Records a serial-number entry for an item, with warehouse, customer, barcode, location and
 * tenant details, and crosses a Parcel through CREATOR. Only itemId is written and read back, so a
 * rebuilt copy has every other field as an empty string.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class GoodsSNInfo(
    var itemId: String, //商品ID
) : Parcelable {
    /**
     * Body properties sit outside the primary constructor, so data-class equality, hashCode and
     * copy consider itemId alone.
     */
    var warehouseId: String = ""  //仓库ID
    var warehouseCode: String = ""  //仓库CODE
    var warehouseName: String = ""  //仓库名称
    var customerId: String = "" // 货主
    var customerCode: String = "" // 货主CODE
    var customerName: String = "" // 货主名称
    var itemCode: String = "" // 商品编码
    var itemName: String = "" // 商品名称
    var barCode: String = "" // 商品条码
    var itemSn: String = "" // SN条码
    var locationName: String = "" // 被记录的货位
    var tenantId: String = "" // 租户

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsSNInfo> {
        override fun createFromParcel(parcel: Parcel): GoodsSNInfo {
            return GoodsSNInfo(parcel)
        }

        override fun newArray(size: Int): Array<GoodsSNInfo?> {
            return arrayOfNulls(size)
        }
    }
}
