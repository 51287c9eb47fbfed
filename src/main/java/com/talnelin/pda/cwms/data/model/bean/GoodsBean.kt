package com.talnelin.pda.cwms.data.model.bean

/**
 * 商品信息
 *
 */
class GoodsBean(
    var itemId: String, // 商品ID
    var itemCode: String,// 商品编码
    var itemName: String, // 商品名称
    var customerId: String,// 货主
    var customerCode: String,// 货主CODE
    var customerName: String,// 货主名称
    var itemGroupId: String,// 商品组ID
    var itemGroupCode: String,// 商品组CODE
    var itemGroupName: String,// 商品组名称
    var barCode: String)// 商品条码
