/*
 * Holds an outbound custom-SN detail: order and item identifiers plus a list of SnPick entries,
 * each with a picked count and the codes for one item. Both classes implement Parcelable with a
 * single placeholder int, so an instance sent through a Parcel comes back with default field
 * values and, for the outer class, an empty pickSubmitItemSnDTOList.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 出库-自定义SN详情
 */
class CustomSnDetailBean: Parcelable {
    var isSn: Boolean = false //是否扫码
    var id: String = ""
    var orderId: String = ""
    var itemCode: String = ""
    var itemName: String = ""
    var pickSubmitItemSnDTOList = arrayListOf<SnPick>()

    class SnPick : Parcelable {
        var picked: Int = 0 //已拣数量
        var itemId: String = "" //商品ID
        var itemSn: String = "" //扫码的商品code
        var itemCode: String = "" //未扫码的商品code
        var expressCode: String = "" //单号
        var orderId: String = ""


        companion object CREATOR : Parcelable.Creator<SnPick> {
            override fun createFromParcel(parcel: Parcel): SnPick {
                // Reads back the one int that writeToParcel wrote, keeping the parcel position in
                // step for whatever follows.
                parcel.readInt()
                return SnPick()
            }

            override fun newArray(size: Int): Array<SnPick?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        //只写入占位标记，字段不参与序列化
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

    }

    companion object CREATOR : Parcelable.Creator<CustomSnDetailBean> {
        override fun createFromParcel(parcel: Parcel): CustomSnDetailBean {
            // Consumes the marker int written by writeToParcel, then returns a new instance whose
            // fields are all defaults.
            parcel.readInt()
            return CustomSnDetailBean()
        }

        override fun newArray(size: Int): Array<CustomSnDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    //只写入占位标记，字段不参与序列化
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

}
