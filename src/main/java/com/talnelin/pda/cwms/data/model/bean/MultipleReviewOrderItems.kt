package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

/**
 * <p>
 * 多单复核-订单复核商品集合
 * </p>
 */
@Parcelize
data class MultipleReviewOrderItems(
    var itemId: String ,
    var itemCode: String ,
    var itemName: String ,
    var expectQty: Int = 0,
    var assignQty: Int = 0,
    var pickQty: Int = 0,
    var packQty: Int = 0,
    var barCode: String ,
    var orderId: String,
    var id: String,
    var pickId: String,
    var skuProperty: String = "", // 不同规格标签（多个用英文“,”隔开）
    var reviewState: Int = 0 // 复核状态 0=未复核 1=已复核
) : Parcelable {
    // The following are not part of the parcel, equals or hashCode
    var scan : Int = 0
    var itemLogo : String = ""
    /**
     * Each instance starts with its own empty list.
     */
    var snList : ArrayList<DataBean> = arrayListOf()
    var orderItemId = ""

    /**
     * DataBean has no equals, so contains() and remove() on snList match by identity, not by sn.
     */
    class DataBean(){
        var flag : Boolean = false
        var sn  = ""
        var material = ""

    }

}
