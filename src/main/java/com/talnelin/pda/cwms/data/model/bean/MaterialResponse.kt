/*
 * Describes a packaging material and its stock count as a Parcelable. writeToParcel writes four
 * strings and then an int, and createFromParcel reads them back in that order, so the two must
 * change together.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MaterialResponse(
    var id: String,                   //包装材料ID
    var packageMaterialCode: String,  //包装材料编码
    var packageMaterialName: String,  //包装材料名称
    var packageMaterialType: String,  //包装材料类型
    var stockNum: Int,                //库存个数
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(packageMaterialCode)
        parcel.writeString(packageMaterialName)
        parcel.writeString(packageMaterialType)
        parcel.writeInt(stockNum)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<MaterialResponse> {
        override fun createFromParcel(parcel: Parcel): MaterialResponse {
            // The !! on each readString holds because the fields are non-null Strings. A parcel
            // written in any other way throws NullPointerException here.
            return MaterialResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MaterialResponse?> {
            return arrayOfNulls(size)
        }
    }

}
