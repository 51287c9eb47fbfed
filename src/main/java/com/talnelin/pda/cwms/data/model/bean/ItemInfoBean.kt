/*
 * Carries an item's lookup keys and an integer operation type, and converts them to and from an
 * Android Parcel. writeToParcel writes the five strings and then the int, and Creator reads them
 * back in exactly that order. CREATOR exposes Creator to the platform.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ItemInfoBean(
    var itemCode: String = "",
    var tenantId: String = "",
    var warehouseId: String = "",
    var customerId: String = "",
    var type: String = "",
    var operateType: Int = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(itemCode)
            writeString(tenantId)
            writeString(warehouseId)
            writeString(customerId)
            writeString(type)
            writeInt(operateType)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ItemInfoBean> {
        override fun createFromParcel(parcel: Parcel): ItemInfoBean {
            // The !! calls do not fail on data written by writeToParcel, because all five string
            // properties are non-null.
            return ItemInfoBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ItemInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemInfoBean> = Creator()
    }
}
