/*
 * Holds weight-pick list rows with a total, made Parcelable so it can travel between Android
 * components.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 称重拣货列表返回对象
 */
class WeightPickListResponse() : Parcelable {

    var total: Int = 0
    var rows: MutableList<WeightPickBean> = mutableListOf()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<WeightPickListResponse> = Creator()
    }

    class Creator : Parcelable.Creator<WeightPickListResponse> {
        /**
         * Reads the single int written by writeToParcel, keeping reads in step with writes.
         */
        override fun createFromParcel(parcel: Parcel): WeightPickListResponse {
            parcel.readInt()
            return WeightPickListResponse()
        }

        override fun newArray(size: Int): Array<WeightPickListResponse?> {
            return arrayOfNulls(size)
        }
    }

}
