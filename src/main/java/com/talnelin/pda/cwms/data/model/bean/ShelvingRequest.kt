/*
 * Holds one shelving detail line as seven strings (record id, quantity, customer, item, location,
 * package material and container codes) and passes it between Android components as a Parcelable.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover all seven fields; only recordId has a default,
 * so the other six must always be passed.
 */
data class ShelvingRequest(
    var recordId: String="",//上架明细id
    var quantity: String,//数量
    var customerId: String,//货品客户Id
    var itemId: String,//货品Id
    var locationName: String,//库位名称
    var packageMaterialCode: String,//耐用包材编码
    var containerCode: String//周转箱编码
) : Parcelable {

    /**
     * Writes the fields in constructor order; createFromParcel reads them by position, so adding
     * or moving a field means changing both methods together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(recordId)
        parcel.writeString(quantity)
        parcel.writeString(customerId)
        parcel.writeString(itemId)
        parcel.writeString(locationName)
        parcel.writeString(packageMaterialCode)
        parcel.writeString(containerCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelvingRequest> {
        override fun createFromParcel(parcel: Parcel): ShelvingRequest {
            // The !! cannot trip on parcels written above, because every field is a non-null
            // String; a parcel holding a null string here would throw NullPointerException.
            return ShelvingRequest(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ShelvingRequest?> {
            return arrayOfNulls(size)
        }
    }
}
