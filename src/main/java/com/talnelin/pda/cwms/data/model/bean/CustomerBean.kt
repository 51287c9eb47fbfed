/*
 * Carries the owner (customer) details used in inbound flows between Android components as a
 * Parcelable. writeToParcel writes the six strings in constructor order and CREATOR reads them
 * back in that same order, so both must change together.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

//入库-货主信息
data class CustomerBean(
    var customerId: String, //客户Id
    var customerCode: String, //客户代码
    var customerName: String, //客户名称
    var contactName: String, //客户联系人名称
    var mobile: String, //客户手机号
    var tenantId: String, //所属租户id
) : Parcelable {
    override fun describeContents(): Int{
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int){
        dest.writeString(customerId)
        dest.writeString(customerCode)
        dest.writeString(customerName)
        dest.writeString(contactName)
        dest.writeString(mobile)
        dest.writeString(tenantId)
    }

    companion object CREATOR : Parcelable.Creator<CustomerBean> {
        override fun createFromParcel(parcel: Parcel): CustomerBean {
            // Each readString result is asserted non-null with !!, so a parcel holding a null
            // string at any position throws here.
            return CustomerBean(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CustomerBean?> {
            return arrayOfNulls(size)
        }
    }
}
