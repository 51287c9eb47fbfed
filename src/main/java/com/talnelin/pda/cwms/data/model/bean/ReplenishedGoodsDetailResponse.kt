/*
 * Carries the detail of one replenishment lot, including its ID list, off-shelve locations and
 * related order records, and moves it through an Android Parcel. writeToParcel writes the scalar
 * fields, then the string list, then each nested list as a count followed by each element's own
 * writeToParcel output. The Parcel constructor reads everything back in that same order. It looks
 * up each element type's CREATOR by reflection. A change to field order or types on one side
 * shifts every later read.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReplenishedGoodsDetailResponse(
    var replLotNum: String = "",
    var status: String = "",
    var customerName: String = "",
    var itemName: String = "",
    var shouldReplQuantity: Int = 0,
    var toLocationId: String = "",
    var toLocationName: String = "",
    var relPasVOCount: Int = 0,
    var replIdList: MutableList<String> = mutableListOf(),
    var offShelveLocationList: MutableList<ReplenishedGoodsUnShelveLocationInfo> = mutableListOf(),
    var relPasVO: MutableList<ReplenishedGoodsOrderInfo> = mutableListOf(),
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.createStringArrayList()!!,
        mutableListOf<ReplenishedGoodsUnShelveLocationInfo>().apply {
            // The count written before the location elements says how many times to call
            // createFromParcel. For example, a count of 2 reads two locations before the
            // order-list count is read.
            repeat(parcel.readInt()) {
                add((ReplenishedGoodsUnShelveLocationInfo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReplenishedGoodsUnShelveLocationInfo>).createFromParcel(parcel))
            }
        },
        mutableListOf<ReplenishedGoodsOrderInfo>().apply {
            repeat(parcel.readInt()) {
                add((ReplenishedGoodsOrderInfo::class.java.getField("CREATOR").get(null) as Parcelable.Creator<ReplenishedGoodsOrderInfo>).createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(replLotNum)
        parcel.writeString(status)
        parcel.writeString(customerName)
        parcel.writeString(itemName)
        parcel.writeInt(shouldReplQuantity)
        parcel.writeString(toLocationId)
        parcel.writeString(toLocationName)
        parcel.writeInt(relPasVOCount)
        parcel.writeStringList(replIdList)
        // Writing the size first lets the reader stop at the right element, since the nested lists
        // carry no end marker.
        parcel.writeInt(offShelveLocationList.size)
        offShelveLocationList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(relPasVO.size)
        relPasVO.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReplenishedGoodsDetailResponse> {
        override fun createFromParcel(parcel: Parcel): ReplenishedGoodsDetailResponse {
            return ReplenishedGoodsDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReplenishedGoodsDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
