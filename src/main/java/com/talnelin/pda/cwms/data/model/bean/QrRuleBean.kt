/*
 * Holds one QR rule record as a Parcelable bean whose many mutable fields live in the class body
 * rather than the constructor. Parcelling round-trips only the constructor id through the nested
 * Creator, which the companion exposes as the static CREATOR field Android looks up.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class QrRuleBean(
    var id: String?="") : Parcelable {
    /**
     * Because these are body properties, the data-class equals, hashCode, copy and toString see
     * only id.
     */
    var analysisMode:Int=0
    var deleted:Boolean=false
    var crtUserId:String?=""
    var crtUserName:String?=""
    var crtTime:String?=""
    var updUserId:String?=""
    var updUserName:String?=""
    var updTime:String?=""
    var warehouseId:String?=""
    var warehouseCode:String?=""
    var warehouseName:String?=""
    var customerId:String?=""
    var customerCode:String?=""
    var customerName:String?=""
    var ruleName:String?=""
    var cutFigure:Int=0
    var cutStart:String?=""
    var analysisType:Long=0
    var tenantId:String?=""

    // Only the id is parcelled; the other fields fall back to their defaults.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<QrRuleBean> {
        override fun createFromParcel(parcel: Parcel): QrRuleBean{
            return QrRuleBean(parcel.readString())
        }
        override fun newArray(size: Int): Array<QrRuleBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<QrRuleBean> = Creator()
    }

}
