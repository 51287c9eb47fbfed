/*
 * Groups home menu entries under a classify name and code as a Parcelable. writeToParcel writes a
 * child count, then each child inline, then the two strings. createFromParcel reads them in the
 * same order, rebuilding each child through HomeMenuResponse's CREATOR.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class MenuClassifyResponse(
    var children: ArrayList<HomeMenuResponse>,
    var classifyName: String,
    var classifyCode: String,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells the reader how many child records follow. For example, 3 children write
        // the int 3 and then three child records.
        parcel.writeInt(children.size)
        children.forEach {
            // Each child is written inline with no type marker, so the reader must use
            // HomeMenuResponse's creator directly.
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(classifyName)
        parcel.writeString(classifyCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MenuClassifyResponse> {
        override fun createFromParcel(parcel: Parcel): MenuClassifyResponse {
            val size = parcel.readInt()
            val tempList = ArrayList<HomeMenuResponse>(size)
            for (i in 0 until size) {
                // Fetches the static CREATOR by reflection. getField throws NoSuchFieldException
                // if HomeMenuResponse has no public CREATOR field.
                val temp = (HomeMenuResponse::class.java.getField("CREATOR").get(null) as Parcelable.Creator<HomeMenuResponse>).createFromParcel(parcel)
                tempList.add(temp)
            }
            // The strings are read only after every child because they were written after them.
            val typeClassify = parcel.readString()!!
            val classifyCode = parcel.readString()!!
            return MenuClassifyResponse(tempList, typeClassify, classifyCode)
        }

        override fun newArray(size: Int): Array<MenuClassifyResponse?> {
            return arrayOfNulls(size)
        }
    }

}
