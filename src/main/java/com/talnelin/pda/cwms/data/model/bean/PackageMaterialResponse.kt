/*
 * Carries a package material's code, name and type as a Parcelable data class. The strings are
 * written and read in the same order: code, name, type. id is declared in the class body, so it is
 * left out of equals, hashCode, copy and the parcel, and a rebuilt object has an empty id.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class PackageMaterialResponse(
    var packageMaterialCode: String = "",
    var packageMaterialName: String = "",
    var packageMaterialType: String = "",
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageMaterialCode)
        parcel.writeString(packageMaterialName)
        parcel.writeString(packageMaterialType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageMaterialResponse> {
        override fun createFromParcel(parcel: Parcel): PackageMaterialResponse {
            // Reads the strings in write order; each !! throws if the parcel holds a null where a
            // string was expected.
            return PackageMaterialResponse(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PackageMaterialResponse?> {
            return arrayOfNulls(size)
        }
    }

    var id = ""

}
