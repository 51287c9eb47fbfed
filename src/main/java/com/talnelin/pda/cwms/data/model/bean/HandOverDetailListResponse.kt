/*
 * Wraps one logistics id in two Parcelable layers whose parcel form is a single string: the outer
 * writeToParcel and createFromParcel only delegate to DataBean and add nothing of their own.
 * HandOverDetailResponse reuses DataBean's creator for its logistics list.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class HandOverDetailListResponse(var packingList: DataBean):Parcelable{
    data class DataBean(var logisticsId : String):Parcelable{
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                // The !! throws if this slot holds null; parcels produced by writeToParcel never
                // do, since logisticsId is non-null.
                return DataBean(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(logisticsId)
        }
    }
    companion object CREATOR : Parcelable.Creator<HandOverDetailListResponse> {
        override fun createFromParcel(parcel: Parcel): HandOverDetailListResponse {
            // Reads no fields of its own, matching writeToParcel below.
            return HandOverDetailListResponse(DataBean.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<HandOverDetailListResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        packingList.writeToParcel(parcel, flags)
    }
}
