/*
 * Holds a label and integer value that can travel through a Parcel; the nested Creator reads them
 * back in the same order they are written.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class ReasonBean(var label:String,var value:Int):Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(label)
        out.writeInt(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReasonBean> {
        override fun createFromParcel(parcel: Parcel): ReasonBean {
            // The !! cannot fail for parcels written by writeToParcel, since label is non-null
            // there.
            return ReasonBean(parcel.readString()!!,parcel.readInt())
        }
        override fun newArray(size: Int): Array<ReasonBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonBean> = Creator()
    }
}
