package com.talnelin.pda.cwms.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import java.util.ArrayList

@Parcelize
data class ReplenishTaskListDataResponse(
    var tenantId:String = "",//- 租户ID
    var customerId:String = "",//- 货主ID
    var customerCode:String = "",//- 货主编码
    var customerName:String = "",//- 货主姓名
    var warehouseId:String = "",//- 库房id
    var warehouseCode:String = "",//- 库房code
    var replLotNum:String = "",//- 补货单号
    var itemName:String = "",//- 物品名称
    var itemId:String = "",//- 物品id
    var normalFlag:String = "",//- 正品
    var itemCode:String = "",//- 物品编码
    var barCode:String = "",//- 条码号
    var productDate:String = "",//- 生产日期
    var lotNumber:String = "",//- 批次号
    var shouldReplQuantity:Int = 0,//- 补货数量
    var actualQuantity:Int = 0,//- 已补货数量
    var toLocationId:String = "",//- 应补货货位ID
    var toLocationName:String = "",//- 应补货货位名称
    var toContainerCode:String = "",//- 应补货容器code
    var fromId:String = "",//- 源容器ID
    var toId:String = "",//- 目标容器ID
    var suggestShelveId:String = "",//- 建议上架货位ID
    var suggestShelveName:String = "",//- 建议上架货位名称
    var recipients:String = "",//- 领取人名称
    var recipientsId:String = "",//- 领取人id
    var type:String = "",//- 类型
    var status:String = "",//- 状态
    var relPasVO:ArrayList<ReplenishDetailDataResponse> = ArrayList(),//- 补货物品列表
):Parcelable
