/*
 * Holds one goods line of a batch review (pick and check quantities, check status, item and
 * location identifiers, scan count, selection flag) and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed sequence, and CREATOR's createFromParcel
 * reads them back in exactly that sequence to rebuild the object, so adding, removing or
 * reordering a field needs the same change on both sides. itemLogo is declared in the class body
 * rather than the constructor, so it is never written and comes back empty after unparcelling.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, toString and copy use only the constructor properties, so
 * itemLogo is ignored by equality and reset to empty by copy.
 */
data class BatchReviewGoodsList(
    // 已扫
    var scaned: Int = 0,
    var id: String,
    var pickId: String,
    var warehouseId: String,
    var warehouseCode: String,
    var warehouseName: String,
    var customerId: String,
    var customerCode: String,
    var customerName: String,
    var custReffId: String,
    // 订单id
    var orderId: String,
    var odId: String,
    var locationId: String,
    var locationName: String,
    var logisticsCode: String,
    var expectQty: Int,
    var actualPickQty: Int,
    var pickDiffQty: Int,
    var checkQty: Int,
    // 是否已复核 0：未复核，1：部分复核，2：已复核
    var checkStatus: Int,
    var itemId: String,
    var itemCode: String,
    var itemName: String,
    var barCode: String,
    var tenantId: String,
    var skuProperty: String,
    var isSelected: Boolean = false

):Parcelable{

    // Not part of the parcel; always starts empty
    var itemLogo: String = ""

    /**
     * Strings are read back with !!, which holds because every String property here is declared
     * non-null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(scaned)
        parcel.writeString(id)
        parcel.writeString(pickId)
        parcel.writeString(warehouseId)
        parcel.writeString(warehouseCode)
        parcel.writeString(warehouseName)
        parcel.writeString(customerId)
        parcel.writeString(customerCode)
        parcel.writeString(customerName)
        parcel.writeString(custReffId)
        parcel.writeString(orderId)
        parcel.writeString(odId)
        parcel.writeString(locationId)
        parcel.writeString(locationName)
        parcel.writeString(logisticsCode)
        parcel.writeInt(expectQty)
        parcel.writeInt(actualPickQty)
        parcel.writeInt(pickDiffQty)
        parcel.writeInt(checkQty)
        parcel.writeInt(checkStatus)
        parcel.writeString(itemId)
        parcel.writeString(itemCode)
        parcel.writeString(itemName)
        parcel.writeString(barCode)
        parcel.writeString(tenantId)
        parcel.writeString(skuProperty)
        // isSelected is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() =0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BatchReviewGoodsList> {
            // Each positional argument must line up with a constructor parameter of the same type,
            // in the same order as the writes above.
            override fun createFromParcel(parcel: Parcel): BatchReviewGoodsList {
                return BatchReviewGoodsList(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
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
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            // Returns a null-filled array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<BatchReviewGoodsList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
