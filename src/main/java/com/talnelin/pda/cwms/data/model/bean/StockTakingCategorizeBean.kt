/*
 * Holds one stock-taking line as mutable nullable properties, each starting as an empty string or
 * zero, and lets instances pass through a Parcel via Parcelable. Writing and reading go through
 * one int, so an instance recreated by CREATOR carries the defaults rather than the sender's
 * values.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 盘点
 */
class StockTakingCategorizeBean() : Parcelable {

    var id: String?=""
    var crtUserId: String?=""
    var crtUserName: String?=""
    var crtTime: String?=""
    var updUserId: String?=""
    var updUserName: String?=""
    var updTime: String?=""
    var customerId: String?=""
    var customerCode: String?=""
    var customerName: String?=""
    var warehouseId: String?=""
    var warehouseCode: String?=""
    var stockTakingId: String?=""
    var locationId: String?=""
    var locationName: String?=""
    var itemId: String?=""
    var itemCode: String?=""
    var itemName: String?=""
    var barCode: String?=""
    var itemGroupId: String?=""
    var itemGroupCode: String?=""
    var itemGroupName: String?=""
    var quantity: Double? =0.0
    var interfereQuantity: Int? = 0
    var stockTakingQuantity: Double? = 0.0
    var diffTakingQuantity: Int? = 0
    var stocktakingStaffName: String?=""
    var zoneName: String?=""
    var areaName: String?=""
    var takingStatus: Long? = 0
    var feedbackStatus: Int? = 0
    var failReason: String?=""
    var routeOrder: Int? = 0
    var status: Long? = 0
    var stocktakingStaffId:String?=""
    var itemStockId:String?=""
    var normalFlag:String?=""
    var productDate:String?=""
    var expireDate:String?=""
    var lotNumber: String?=""
    var operateStatus: Int? =0

    // Only a marker int is parcelled; the properties themselves are not
    constructor(parcel: Parcel) : this() {
        // Consumes the int written by writeToParcel, so the parcel's read position stays in step
        // for whatever is read next.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The same value is written whatever the flags or property contents are.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        // Zero declares no special contents such as file descriptors.
        return 0
    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that Parcelable unmarshalling
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<StockTakingCategorizeBean> {
        override fun createFromParcel(parcel: Parcel): StockTakingCategorizeBean {
            return StockTakingCategorizeBean(parcel)
        }

        override fun newArray(size: Int): Array<StockTakingCategorizeBean?> {
            return arrayOfNulls(size)
        }
    }
}
