/*
 * Holds what one scanned product barcode resolves to for customer returns: the barcode itself, the
 * customers it can belong to and the matching product rows, each row carrying its own quantity,
 * selection state and reason text.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @Description: 退货入库（客户退货）: 商品条码解析对应的客户和对应的商品列表
 */
@Parcelize
data class ReturnGoodsBean(
    var barcode : String
) : Parcelable{
    /**
     * Declared in the class body, so data-class equals, hashCode, copy and the generated parcel
     * cover only barcode, not these two lists.
     */
    var customerItemDTOList : MutableList<CustomerItemDto> = arrayListOf() //符合条件商品集合
    var returnCustomerDTOList : MutableList<ReturnCustomerDto> = arrayListOf() //客户集合

    class ReturnCustomerDto {
        var tenantId = ""
        var customerId = ""
        var customerCode = ""
        var customerName = ""
    }

    @Parcelize
    class CustomerItemDto : Parcelable {
        var customerCode = ""
        var customerId = ""
        var customerName = ""
        var itemCode = ""
        var itemId = ""
        var itemName = ""
        var tenantId = ""
        var itemType = ""

        var barCode = ""  //条形码（商品编号或条形码查询带出）
        /**
         * Each row starts at one unit.
         */
        var num = 1      //数量

        var isSelected = false
        var compare = false

        //入库不正常原因
        var unnormalReason : String? = ""
    }
}
