/*
 * Carries a handover detail across Android parcels: a cancel count, three lists of package orders,
 * customer and pick ids, and a list of logistics ids. writeToParcel writes every field in a fixed
 * order, with each list preceded by its size. createFromParcel reads them back in exactly that
 * order, so any field that is added, removed or moved must change on both sides together, or every
 * later value is misread.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * customerId and pickId come after defaulted lists, so callers that rely on the list defaults must
 * pass them by name.
 */
class HandOverDetailResponse (var canceledNum : Int,
      var packingOrderVOList : MutableList<DataBean> = mutableListOf(),
      var normalPackingOrderVOList : MutableList<DataBean> = mutableListOf(),
      var cancelPackingOrderVOList : MutableList<DataBean> = mutableListOf(),
      var customerId : String,
      var pickId : String,
      var logisIdAndHandoverNumList : MutableList<HandOverDetailListResponse.DataBean> = mutableListOf()

):Parcelable{

    class DataBean(
        var orderId : String,
        var isCrossBorder : Boolean,
        var virtualPassStatus : Int,
        var expressCode : String,
        var logisticsName : String,
        var cancelFlag : String,
        var pickSequence : Int,
        var sequence : Int,
        var logisticsId : String,
        var weight : String,
        var packageMaterial : String
    ) : Parcelable{
        companion object CREATOR : Parcelable.Creator<DataBean> {
            override fun createFromParcel(parcel: Parcel): DataBean {
                // Arguments are read in the same order writeToParcel writes them; isCrossBorder
                // comes back as readInt() != 0, so a written 1 gives true.
                return DataBean(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<DataBean?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(orderId)
            // Booleans travel as int 1 or 0.
            parcel.writeInt(if (isCrossBorder) 1 else 0)
            parcel.writeInt(virtualPassStatus)
            parcel.writeString(expressCode)
            parcel.writeString(logisticsName)
            parcel.writeString(cancelFlag)
            parcel.writeInt(pickSequence)
            parcel.writeInt(sequence)
            parcel.writeString(logisticsId)
            parcel.writeString(weight)
            parcel.writeString(packageMaterial)
        }
    }



    companion object CREATOR : Parcelable.Creator<HandOverDetailResponse> {
        override fun createFromParcel(parcel: Parcel): HandOverDetailResponse {
            // Kotlin evaluates arguments left to right, so canceledNum is read first, then each
            // list's size. Each MutableList lambda runs once per index and consumes one whole
            // DataBean before the next.
            return HandOverDetailResponse(
                parcel.readInt(),
                MutableList(parcel.readInt()) {
                    DataBean.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()) {
                    DataBean.createFromParcel(parcel)
                },
                MutableList(parcel.readInt()) {
                    DataBean.createFromParcel(parcel)
                },
                parcel.readString()!!,
                parcel.readString()!!,
                MutableList(parcel.readInt()) {
                    // Each logistics entry takes one string from the parcel.
                    HandOverDetailListResponse.DataBean.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<HandOverDetailResponse?> {
            return arrayOfNulls(size)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(canceledNum)
        // The size prefix tells the reader where the list ends: a list of two writes 2, then
        // eleven values for each order.
        parcel.writeInt(packingOrderVOList.size)
        packingOrderVOList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(normalPackingOrderVOList.size)
        normalPackingOrderVOList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(cancelPackingOrderVOList.size)
        cancelPackingOrderVOList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerId)
        parcel.writeString(pickId)
        // Written last, so it is read last, after both ids.
        parcel.writeInt(logisIdAndHandoverNumList.size)
        logisIdAndHandoverNumList.forEach{
            it.writeToParcel(parcel,flags)
        }
    }

}
