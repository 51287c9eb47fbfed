/*
 * Mutable item record whose identifiers, dates and weight are all kept as plain strings, not
 * parsed types.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * 货品有效期信息
 */
class ShelfLifeItem {
    var itemSupplierId:String = ""
    var itemId:String = ""
    var itemCode:String =""
    var itemName:String = ""
    // 生产日期
    var productDate:String =""
    // 有效期
    var expireDate:String =""
    // 重量
    var actualWeight:String =""
}
