/*
 * Holds one allocated pick-task line (location, item, lot, quantities, selection state and order
 * list) as mutable properties. Equality and hashing look only at id, itemId, itemCode and barCode.
 * Two rows with the same keys but different quantities or checked state therefore compare equal.
 * Parceling carries only itemId: writeToParcel writes it and the Parcel constructor reads it back.
 * Every other property comes back at its default after crossing a Parcel.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

//已分配拣选任务
data class LastPickDetailList(
    var itemId: String = "") : Parcelable{
    var height: Int = 0
    var allocatePos: Int = -1 //0表示自动，1表示手工
    var skuProperty: String = "" //0-普通，1-卡券
    var isOutCollectSn = false // 已配置的出库多SN
    var isInCollectSn = false // 已配置的收货多SN

    var locationName: String = ""   // 应拣货位库
    var itemCode: String = "" // 商品编码
    var lotNumber: String = "" //生产批次
    var boxQuantity: Int = 0 //一箱数量
    var barCode: String = ""//商品条码
    var itemName: String = "" //商品名称
    var normalFlag: String = ""//正品,残次,过期 拣货类型,0 正常, 1 快过期
    var expectQty: Int = 0 //应拣数量
    var locationId: String = "" //库位id
    var expireDate: String = ""//效期
    var id: String = "" //表ID
    var actualPickQty: Int = 0//已拣
    var boxBarCode: String = ""//箱条码
    var itemSplitMap: ArrayList<SplitMap> = arrayListOf()
    var checked: Boolean = false//选中状态
    var itemStatusCode:Int = 0//状态,装箱排序后站点库存数量不足的要重新变成空状态
    var idList: List<String> = arrayListOf()////无sn时，将一个id对应的int第一个传入的Int相加
    var pickIdList: List<String> = arrayListOf()////无sn时，将一个id对应的int第一个传入的Int相加

    var itemStockId:String = ""//库存ID
    var orderIdCount:Int = 0// 有订单号数量

    var orderList: ArrayList<CustomSnDetailBean> = arrayListOf()// 订单号列表

    /**
     * Mixes the same four keys that equals compares. Objects that are equal then also hash alike,
     * as HashSet and HashMap lookups need.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemCode.hashCode()
        result = 31 * result + barCode.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if(this === other) {
            return true
        }
        return if (other !is LastPickDetailList) {
            false
        } else if (other is LastPickDetailList) {
            id == other.id && itemId == other.itemId && itemCode == other.itemCode && barCode == other.barCode
        } else {
            false
        }
    }

    /**
     * The !! throws if the Parcel holds null here; writeToParcel always writes the non-null itemId
     * at this position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
    }

    companion object CREATOR : Parcelable.Creator<LastPickDetailList> {
        override fun createFromParcel(parcel: Parcel): LastPickDetailList {
            return LastPickDetailList(parcel)
        }

        override fun newArray(size: Int): Array<LastPickDetailList?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Replaces the generated data-class text and shows only itemId, the single constructor
     * property.
     */
    override fun toString(): String {
        return "LastPickDetailList(itemId=$itemId)"
    }


}
