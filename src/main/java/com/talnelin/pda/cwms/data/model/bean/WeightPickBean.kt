/*
 * Holds one weighing-pick record as mutable properties, each starting at an empty string, zero,
 * 0.0 or false, so a bean can be built with no arguments and filled in afterwards. It implements
 * Parcelable so it can be put into an Android Intent or Bundle. writeToParcel puts a single int
 * into the parcel, and CREATOR's createFromParcel reads that int and returns a new bean. A bean
 * that goes through a Parcel therefore comes back with every property at its default value.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The empty primary constructor is the only way to make an instance, and createFromParcel relies
 * on it.
 */
class WeightPickBean() : Parcelable {
    var expressCode: String  = ""
    var arAmount: Int  = 0
    var createTime: String  = ""
    var custReffId: String  = ""
    var discountAmount: Int  = 0
    var customerCode: String  = ""
    var customerName: String  = ""
    var sourcePlatformCode: String  = ""
    var entityType: Int  = 0
    var feedbackStatus: Int  = 0
    var freight: Int  = 0
    var itemAmount: Int  = 0
    var isTmsNotify: Boolean  = false
    var serviceFee: Int  = 0
    var shipStatus: Long  = 0
    var totalAmount: Int  = 0
    var version: Int  = 0
    var warehouseCode: String  = ""
    var warehouseName: String  = ""
    var weight: Double  = 0.0
    var pickQty: Int  = 0
    var updUserName: String  = ""
    var orderPrintNum: Int  = 0
    var expressPrintNum: Int  = 0
    var priorityFlag: Int  = 0
    var updTime: String  = ""
    var abnormalOrder: Boolean  = false
    var orderId: String  = ""
    var systemDesc: String  = ""
    var gotAmount: Int  = 0
    var status: Long  = 0
    var ooId: String  = ""
    var ooIdSequence: Int  = 0
    var updUserId: String  = ""
    var skuNumber: Int  = 0
    var insuranceFlag: Boolean  = false
    var preFeedback: Int  = 0
    var detailNum: Int  = 0
    var crtUserId: String  = ""
    var crtUserName: String  = ""
    var receiverId: String  = ""
    var receiverProvince: String  = ""
    var sourcePlatformName: String  = ""
    var orderConsumeTime: Int  = 0
    var logisticsId: String  = ""
    var logisticsName: String  = ""
    var replStatus: Long  = 0
    var operatorTime: String  = ""
    var scheduleStartTime: String  = ""
    var scheduleEndTime: String  = ""
    var receiverCity: String  = ""
    var crtTime: String  = ""
    var transceiverLevel: Long  = 0
    var planWeight: Double  = 0.0
    var isCrossBorder: String  = ""
    var workStatus: Int  = 0
    var warehouseId: String  = ""
    var virtualPassStatus: Long  = 0
    var payTime: String  = ""
    var logisticsCode: String  = ""
    var scanWeight: Double  = 0.0
    var receiverArea: String  = ""
    var orderType: String  = ""
    var cube: Double  = 0.0
    var assignQty: Int  = 0
    var tenantId: String  = ""
    var packingNumber: Int  = 0
    var itemSupplierId: String  = ""
    var customerId: String  = ""
    var receiverCompany: String  = ""

    var assignStatus: Long=0  //分配状态
    var planWeightQty: Double =0.0  //计划重量
    var packQty: Int=0  //包装数量

    var itemId: String = ""
    var itemCode: String= ""
    var expectQty: Int=0
    var itemName: String =""
    var isMark: Int =0
    var checkStatus: Int =0
    var manualAssignStockMode: Boolean =false
    var manualFeedbackStatus: String= ""

    /**
     * Returning 0 means no special contents such as file descriptors are flagged.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flags argument is not used, and the same single int 1 is written for every bean whatever
     * its properties hold.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    /**
     * Naming the companion CREATOR makes it the static field that Android's Parcelable mechanism
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<WeightPickBean> {
        override fun createFromParcel(parcel: Parcel): WeightPickBean {
            // Only a presence marker is written; no field values are parcelled
            parcel.readInt()
            return WeightPickBean()
        }

        /**
         * The array starts filled with nulls and has the requested size, for example newArray(3)
         * gives three null slots.
         */
        override fun newArray(size: Int): Array<WeightPickBean?> {
            return arrayOfNulls(size)
        }
    }
}
