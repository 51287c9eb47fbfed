package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * Description: 商品明细
 *
 */
class StockTakingGoodsBean() : Parcelable {
    /**
     * Properties are non-null with defaults, so the parcel constructor yields empty strings, false
     * and zeros throughout.
     */
    var crtUserId:String = ""
    var crtUserName	:String = ""
    var crtTime	:String = ""
    var updUserId:String = ""
    var updUserName	:String = ""
    var updTime:String = ""
    var deleted	:Boolean =false
    var version:Int = 0
    var id: String = ""
    var customerId: String = ""//货主id
    var customerCode: String = ""//货主编码
    var customerName: String = ""//货主名称
    var warehouseId: String = ""//仓库id
    var warehouseCode: String = ""//仓库编码
    var warehouseName: String = ""//仓库名称
    var stockTakingId: String = ""//盘点任务id
    var locationId: String = ""//库位id
    var locationName: String = ""//库位名称
    var itemId: String = ""//商品id
    var itemCode: String = ""//商品编码
    var itemName: String = ""//商品名称
    var barCode: String = ""//商品条码
    var itemGroupId: String = ""//商品分组id
    var itemGroupName: String = ""//商品分组名称
    /**
     * The quantity counts are Int here, while StockTakingCategorizeBean holds quantity and
     * stockTakingQuantity as Double, so copying between them needs conversion.
     */
    var quantity: Int = 0 //商品数量
    var stockTakingQuantity: Int = 0 //实盘数
    var diffTakingQuantity: Int = 0//差异数
    var zoneName:String = ""//区名称
    var areaName:String = ""//区域名称
    var takingStatus: Int = 0//盘点状态
    var feedbackStatus: Int = 0//盈亏反馈状态
    var routeOrder: Int = 0//路由顺序
    var status: Int = 0//状态
    var operateStatus: Int = 0  //操作状态
    var itemStockId: String = ""//库存id
    var normalFlag: String = ""//库存状态
    var tenantId: String= ""//所属租户id
    var lotNumber: String = ""  //库存批号
    var expireDate: String = ""//有效期
    var productDate: String = ""//生产日期
    var stockTakingDetailId: String = ""//盘点明细id

    // Only a marker int is parcelled; the properties themselves are not
    constructor(parcel: Parcel) : this() {
        // Must read exactly the single int written below so later parcel contents stay aligned.
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nothing else is written, so any values set on this instance are lost when parcelled.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StockTakingGoodsBean> {
        override fun createFromParcel(parcel: Parcel): StockTakingGoodsBean {
            return StockTakingGoodsBean(parcel)
        }

        override fun newArray(size: Int): Array<StockTakingGoodsBean?> {
            return arrayOfNulls(size)
        }
    }
}
