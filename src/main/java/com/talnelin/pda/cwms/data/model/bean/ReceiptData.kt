/*
 * Carries one receipt line's item, dates, lot, quantity, serial-number maps, lifecycle counts and
 * reason as a Parcelable data class. Parcel reads are positional, so writeToParcel and the Creator
 * must keep exactly the same field order, with snList using its own nested layout. The companion
 * exposes the Creator as the static CREATOR field Android requires.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class ReceiptData(
    var id:String?="",
    var itemId:String?="",
    var normalFlag:String?="",
    var productDate:String?="",
    var expireDate:String?="",
    var lotNumber:String?="",
    var quantity:String?="",
    var snList:MutableList<MutableMap<String,String>>?= mutableListOf(),
    var shelfLife:Int = 0,
    var rejectLifecycle:Int = 0,
    var lockupLifecycle:Int = 0,
    var unnormalReason:String?="",
    ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(itemId)
        parcel.writeString(normalFlag)
        parcel.writeString(productDate)
        parcel.writeString(expireDate)
        parcel.writeString(lotNumber)
        parcel.writeString(quantity)
        // Presence flag, then list size, then each map as size followed by key/value pairs
        if(snList == null){
            // Writing 0 alone marks null; the reader then skips the size and maps, so a null list
            // comes back null rather than empty.
            parcel.writeInt(0)
        }else {
            parcel.writeInt(1)
            // Example: two maps of one entry each write 1, 2, then 1, key, value, 1, key, value.
            parcel.writeInt(snList!!.size)
            for (map in snList!!) {
                parcel.writeInt(map.size)
                for(e in map){
                    parcel.writeString(e.key)
                    parcel.writeString(e.value)
                }
            }
        }
        parcel.writeInt(shelfLife)
        parcel.writeInt(rejectLifecycle)
        parcel.writeInt(lockupLifecycle)
        parcel.writeString(unnormalReason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReceiptData> {
        override fun createFromParcel(source: Parcel): ReceiptData{
            val id:String? = source.readString()
            val itemId:String? = source.readString()
            val normalFlag:String? = source.readString()
            val productDate:String? = source.readString()
            val expireDate:String? = source.readString()
            val lotNumber:String? = source.readString()
            val quantity:String? = source.readString()
            val snList:MutableList<MutableMap<String, String>>?
            if(source.readInt() == 0){
                snList = null
            }else {
                val snSize = source.readInt()
                // The initializer runs once per index in order, so each map's entries are read
                // back in the same sequence they were written.
                snList = MutableList(snSize) {
                    val mapSize = source.readInt()
                    // readString returns nullable strings, so the map is built with nullable types
                    // and then cast; duplicate keys cannot appear because the writer iterated a
                    // map.
                    val map = mutableMapOf<String?, String?>()
                    for (i in 0 until mapSize) {
                        map[source.readString()] = source.readString()
                    }
                    @Suppress("UNCHECKED_CAST")
                    map as MutableMap<String, String>
                }
            }
            // These reads must come right after the snList block, or every later field would be
            // read from the wrong position.
            val shelfLife=source.readInt()
            val rejectLifecycle=source.readInt()
            val lockupLifecycle=source.readInt()
            val unnormalReason=source.readString()
            return ReceiptData(id,itemId,normalFlag,productDate,expireDate,lotNumber,quantity,snList,shelfLife,rejectLifecycle,lockupLifecycle,unnormalReason)
        }
        override fun newArray(size: Int): Array<ReceiptData?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiptData> = Creator()
    }
}
