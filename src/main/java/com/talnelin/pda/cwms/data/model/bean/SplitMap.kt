/*
 * Pairs a sequence with an item quantity kept as a string that defaults to "0", and writes both to
 * a Parcel by hand so instances can be passed between Android components.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SplitMap(var sequence: String="", var itemQty: String = "0") : Parcelable {
    /**
     * Declared in the body, so the data class equals, hashCode, copy and toString ignore isChecked
     * and sequenceStr, and writeToParcel drops them as well.
     */
    var isChecked:Boolean = false
    var sequenceStr:String=""
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sequence)
        dest.writeString(itemQty)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitMap> = object : Parcelable.Creator<SplitMap> {
            override fun createFromParcel(source: Parcel): SplitMap {
                return SplitMap(source.readString()!!, source.readString()!!)
            }

            override fun newArray(size: Int): Array<SplitMap?> {
                return arrayOfNulls(size)
            }
        }
    }


}
