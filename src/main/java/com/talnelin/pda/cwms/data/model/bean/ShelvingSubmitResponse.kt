/*
 * Reports the outcome of a shelving submit: location names that succeeded, and failures as a
 * location name paired with an error message in the nested DataBean. writeToParcel writes the
 * success list as a string list, then the failure count and each DataBean inline; CREATOR reads
 * the string list, the count and that many DataBeans in the same order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class ShelvingSubmitResponse(
    var successLocations: MutableList<String> = ArrayList(),
    var failLocations: MutableList<DataBean> = ArrayList()
) : Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(successLocations)
        // 先写条数，再逐条写入
        parcel.writeInt(failLocations.size)
        for (bean in failLocations) {
            bean.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShelvingSubmitResponse> {
        override fun createFromParcel(parcel: Parcel): ShelvingSubmitResponse {
            // The !! holds for parcels from writeToParcel, since successLocations is non-null;
            // createStringArrayList returns null only when a null list was written.
            val successLocations = parcel.createStringArrayList()!!
            val size = parcel.readInt()
            val failLocations = ArrayList<DataBean>(size)
            for (i in 0 until size) {
                failLocations.add(DataBean.CREATOR.createFromParcel(parcel))
            }
            return ShelvingSubmitResponse(successLocations, failLocations)
        }

        override fun newArray(size: Int): Array<ShelvingSubmitResponse?> {
            return arrayOfNulls(size)
        }
    }


    /**
     * A data class, so two failures with the same location and message are equal; it is written
     * and read as two strings, locationName first.
     */
    data class DataBean(
        var locationName: String,//库位名称
        var errorMsg: String//错误信息
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(locationName)
            parcel.writeString(errorMsg)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                return DataBean(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }
    }

}
