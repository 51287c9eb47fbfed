/*
 * Parcelable data class for a batch review task; writeToParcel and the secondary constructor must
 * keep one field order: six strings, an int, a string, then two ints.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 批量复核任务
 */
data class BatchReviewList(
    var pickId: String = "", //拣货单号
    var orderId: String = "", //订单ID
    var expressCode: String? = "", //快递单号
    var customerId: String = "", //货主ID
    var customerName: String = "", //货主名称
    var tenantId: String = "", //租户ID
    var entityType: Int = 0, //3-B2C 4-B2B
    var policyType: String = "", //"0"-杂单 "1"-批量单
    var orderNum: Int = 0, //订单数量
    var expectQty: Int = 0 //商品总数
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickId)
        parcel.writeString(orderId)
        // expressCode is the only nullable field and the only string read without !!, so a null
        // here survives the round trip.
        parcel.writeString(expressCode)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeString(tenantId)
        parcel.writeInt(entityType)
        // policyType is a String here, sitting between two ints, so its read must stay a
        // readString at the same position.
        parcel.writeString(policyType)
        parcel.writeInt(orderNum)
        parcel.writeInt(expectQty)
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR compiles to the static CREATOR field the framework reads to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<BatchReviewList> {
        override fun createFromParcel(parcel: Parcel): BatchReviewList {
            return BatchReviewList(parcel)
        }

        override fun newArray(size: Int): Array<BatchReviewList?> {
            return arrayOfNulls(size)
        }
    }
}
