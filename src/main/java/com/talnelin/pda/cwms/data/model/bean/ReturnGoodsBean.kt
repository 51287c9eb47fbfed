package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * @Description: 退货入库（客户退货）: 商品条码解析对应的客户和对应的商品列表
 */
@Parcelize
data class ReturnGoodsBean(
    var barcode : String
) : Parcelable{
    /**
     * Declared in the class body, so equals, hashCode and copy leave them out; the Parceler below
     * writes the whole bean, lists included.
     */
    var customerItemDTOList : MutableList<CustomerItemDto> = arrayListOf() //符合条件商品集合
    var returnCustomerDTOList : MutableList<ReturnCustomerDto> = arrayListOf() //客户集合

    class ReturnCustomerDto {
        var tenantId = ""
        var customerId = ""
        var customerCode = ""
        var customerName = ""
    }

    /**
     * No constructor properties, so the Parceler writes the fields as the item's JSON.
     */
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
        var num = 1      //数量

        var isSelected = false
        var compare = false

        //入库不正常原因
        var unnormalReason : String? = ""

        companion object : Parceler<CustomerItemDto> {
            override fun CustomerItemDto.write(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))
            override fun create(parcel: Parcel): CustomerItemDto = Gson().fromJson(parcel.readString(), CustomerItemDto::class.java)
        }
    }

    companion object : Parceler<ReturnGoodsBean> {
        override fun ReturnGoodsBean.write(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))
        override fun create(parcel: Parcel): ReturnGoodsBean = Gson().fromJson(parcel.readString(), ReturnGoodsBean::class.java)
    }
}
