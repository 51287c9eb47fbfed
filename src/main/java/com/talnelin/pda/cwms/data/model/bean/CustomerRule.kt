/*
 * Holds a customer rule keyed by ruleId, with warehouse, customer, tenant and audit fields and two
 * Long link values. It crosses a Parcel through CREATOR, but only ruleId is written and read back.
 * A rebuilt copy keeps every other property at its initial value.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class CustomerRule(
    var ruleId: String = "",
) : Parcelable {
    /**
     * These properties are declared in the body, outside the primary constructor, so data-class
     * equals, hashCode, copy and toString use ruleId alone.
     */
    var deleted: Boolean = false
    var crtUserId: String? = ""
    var crtUserName: String? = ""
    var crtTime: String? = ""
    var updUserId: String? = ""
    var updUserName: String? = ""
    var updTime: String? = ""
    var warehouseId: String? = ""
    var warehouseCode: String? = ""
    var warehouseName: String? = ""
    var customerId: String? = ""
    var customerCode: String? = ""
    var customerName: String? = ""
    var tenantId: String? = ""
    var receiveLink: Long? = 0L
    var checkLink: Long? = 0L

    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    ) {
    }

    /**
     * Writes only ruleId, to match the single readString in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ruleId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomerRule> {
        override fun createFromParcel(parcel: Parcel): CustomerRule {
            return CustomerRule(parcel)
        }

        override fun newArray(size: Int): Array<CustomerRule?> {
            return arrayOfNulls(size)
        }
    }
}
