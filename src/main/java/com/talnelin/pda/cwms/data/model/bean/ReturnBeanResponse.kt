/*
 * A total count plus rows of per-item records, with rows empty by default. Each row carries
 * tenant, warehouse, owner, item and location identity, expected, received and current quantities,
 * a target inbound location and a status. Only pick and uniqueKey are declared outside the
 * constructor, so they start at 0 and an empty string and are not set by constructor arguments.
 */
package com.talnelin.pda.cwms.data.model.bean

class ReturnBeanResponse(
    var total: Int,
    var rows: List<DataBean> = mutableListOf()
) {
    class DataBean(
        var crtUserId: String,
        var crtUserName: String,
        var updUserId: String,
        var updUserName: String,
        var id: String,
        var tenantId: String,
        var orderId: String,
        var custReffId: String,
        var deliverId: String,
        var warehouseId: String,
        var warehouseCode: String,
        var warehouseName: String,
        var customerId: String,
        var customerCode: String,
        var customerName: String,
        var itemId: String,//: 商品ID
        var itemCode: String,//商品编号
        var barCode: String,//: 商品条码
        var itemName: String,//: 商品名称
        var locationId: String,//: 库位ID
        var locationName: String,//: 库位名称
        var normalFlag: String,
        var containerCode: String,//容器编码
        var expectedQuantity: Int,//预期数量
        var actualQuantity: Int,//实收数量
        var thisQuantity: Int,//本次数量
        var toLocationId: String,//: 入库库位id
        var toLocationName: String,//: 入库库位名称
        var status: Int,
        var fromItemStockId: String,
        var version: Int,
        var expressCode: String
    ) {
        /**
         * An Int used as a checked flag, 0 until something changes it.
         */
        var pick = 0//是否复选
        var uniqueKey = ""//唯一key
    }
}
