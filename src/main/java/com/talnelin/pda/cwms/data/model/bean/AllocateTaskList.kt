/*
 * Parcelable task record: writeToParcel writes nine fields and the secondary constructor reads
 * them back in the same order, four strings then five ints.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 分拨任务
 */
class AllocateTaskList(
    var pickId: String = "", //拣货单号
    var containerCode: String? = "", //容器号
    var customerId: String = "", //货主ID
    var customerName: String = "", //货主名称
    var entityType: Int = 0, //3-B2C 4-B2B
    var policyType: Int = 0, //0-杂单 1-批量单
    var orderNum: Int = 0, //订单数量
    var expectQty: Int = 0, //商品总数
    var splitCargoStatus: Int = 0 //分拨状态
) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * containerCode is the one nullable string and is read back without !!; moving any write here
     * without moving its read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(pickId)
        parcel.writeString(containerCode)
        parcel.writeString(customerId)
        parcel.writeString(customerName)
        parcel.writeInt(entityType)
        parcel.writeInt(policyType)
        parcel.writeInt(orderNum)
        parcel.writeInt(expectQty)
        parcel.writeInt(splitCargoStatus)
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to the static CREATOR field the Parcelable machinery
     * looks up to rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<AllocateTaskList> {
        override fun createFromParcel(parcel: Parcel): AllocateTaskList {
            return AllocateTaskList(parcel)
        }

        override fun newArray(size: Int): Array<AllocateTaskList?> {
            return arrayOfNulls(size)
        }
    }
}
