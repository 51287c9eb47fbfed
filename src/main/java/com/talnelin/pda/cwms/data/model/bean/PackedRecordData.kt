/*
 * Groups a label with a list of DataBean rows, and makes both Parcelable by writing and reading a
 * single int each. Neither the label nor the rows are carried through a parcel, so an object
 * rebuilt by either Creator has an empty label, an empty list and default DataBean fields. Each
 * nested Creator is exposed as a static CREATOR field for the Android framework to find.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class PackedRecordData : Parcelable {
    var label: String = ""
    var value: ArrayList<DataBean> = arrayListOf()
    override fun describeContents(): Int {
        return 0
    }

    // Only a marker is parceled; the fields are not carried over.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class DataBean : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * As in the outer class, only the int 1 is written, so after unparceling quantity is 0 and
         * every string is empty.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        class Creator : Parcelable.Creator<DataBean> {
            override fun createFromParcel(source: Parcel?): DataBean {
                // Consumes the int that was written so the parcel position moves past this object;
                // the !! throws on a null parcel.
                source!!.readInt()
                return DataBean()
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }

        var quantity: Int = 0
        var logisticsName: String = ""
        var itemName: String = ""
        var orderId: String = ""
        var receiverName: String = ""
        var itemCode: String = ""
        var expressCode: String = ""
        var barCode: String = ""

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<DataBean> = Creator()
        }
    }

    class Creator : Parcelable.Creator<PackedRecordData> {
        override fun createFromParcel(source: Parcel?): PackedRecordData {
            // Reads the marker so later values in the same parcel line up.
            source!!.readInt()
            return PackedRecordData()
        }

        override fun newArray(size: Int): Array<PackedRecordData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PackedRecordData> = Creator()
    }
}
