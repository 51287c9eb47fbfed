/*
 * Describes a wall by id, code and warehouse identity plus desk row, desk column and grid number,
 * and implements Parcelable by hand so it can be placed in an Intent or Bundle; writeToParcel and
 * the CREATOR must agree on field order.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

class SplitterWall(
        var id: String,

        var sowCode: String,

        var warehouseId: String,

        var warehouseCode: String,

        var warehouseName: String,

        var deskRow: Int,

        var deskColumn: Int,

        var gridNumber: Int
) : Parcelable {

        /**
         * Zero because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Writes the five strings and then the three ints; a Parcel stores no field names, so
         * reordering these writes without matching createFromParcel would make reads land in the
         * wrong fields, for example deskRow in deskColumn.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(sowCode)
                dest.writeString(warehouseId)
                dest.writeString(warehouseCode)
                dest.writeString(warehouseName)
                dest.writeInt(deskRow)
                dest.writeInt(deskColumn)
                dest.writeInt(gridNumber)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SplitterWall> = object : Parcelable.Creator<SplitterWall> {
                        override fun createFromParcel(source: Parcel): SplitterWall {
                                // Reads back in write order, with !! on each string to satisfy the
                                // non-null constructor types.
                                return SplitterWall(
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readString()!!,
                                        source.readInt(),
                                        source.readInt(),
                                        source.readInt())
                        }

                        override fun newArray(size: Int): Array<SplitterWall?> {
                                return arrayOfNulls(size)
                        }
                }
        }
}
