/*
 * Carries one pick task between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the nineteen constructor values in the same order, or values land in
 * the wrong fields. containerCode, zoneName and workOrderType sit outside the constructor and are
 * never written to the parcel, so a copy rebuilt from a parcel holds their defaults.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @describe: 捡货任务
 */
data class PickTaskList(
        var pickId: String,
        var waveId: String,
        var logisticsCode: String,
        var logisticsName: String,
        var warehouseId: String,
        var warehouseCode: String,
        var warehouseName: String,
        var customerId: String,
        var customerCode: String,
        var customerName: String,
        var custReffId: String,
        var orderId: String,
        var expectQty: Int,//目标数量
        var status: Int,
        var orderNum: Int,
        var entityType: Int,
        var policyType: String,
        var tenantId: String,
        var checked: Boolean
):Parcelable {

        /**容器编码*/
        var containerCode: String = ""

        /**所在库区*/
        var zoneName = ""

        /**-1默认值*/
        var workOrderType = -1

        /**
         * Rebuilds a task by reading values in writeToParcel's order: twelve strings, four ints,
         * two strings, then checked as an int where any nonzero value means true. Each string is
         * asserted non-null with !!, so a parcel holding a null string throws a
         * NullPointerException.
         */
        constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0) {
        }

        /**
         * The write order must stay in step with the Parcel constructor. checked goes out as 1 or
         * 0 because it is stored as an int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(pickId)
                parcel.writeString(waveId)
                parcel.writeString(logisticsCode)
                parcel.writeString(logisticsName)
                parcel.writeString(warehouseId)
                parcel.writeString(warehouseCode)
                parcel.writeString(warehouseName)
                parcel.writeString(customerId)
                parcel.writeString(customerCode)
                parcel.writeString(customerName)
                parcel.writeString(custReffId)
                parcel.writeString(orderId)
                parcel.writeInt(expectQty)
                parcel.writeInt(status)
                parcel.writeInt(orderNum)
                parcel.writeInt(entityType)
                parcel.writeString(policyType)
                parcel.writeString(tenantId)
                parcel.writeInt(if (checked) 1 else 0)
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android rebuilds parcelled tasks through this CREATOR object, which hands the parcel to
         * the Parcel constructor.
         */
        companion object CREATOR : Parcelable.Creator<PickTaskList> {
                override fun createFromParcel(parcel: Parcel): PickTaskList {
                        return PickTaskList(parcel)
                }

                override fun newArray(size: Int): Array<PickTaskList?> {
                        return arrayOfNulls(size)
                }
        }
}
