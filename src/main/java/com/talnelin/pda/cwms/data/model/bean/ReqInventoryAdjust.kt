/*
 * Holds one stock gain-or-loss request: warehouse, owner and item identity, the box spec, and the
 * amount as whole boxes plus loose pieces, with counts kept as strings.
 */
package com.talnelin.pda.cwms.data.model.bean

/**
 * 库存损益
 */
class ReqInventoryAdjust {
    var warehouseId: String? = ""
    var warehouseCode: String? = ""
    var warehouseName: String? = ""
    var customerId: String? = ""
    var customerCode: String? = ""
    var customerName: String? = ""
    var itemCode: String? = ""
    var itemName: String? = ""
    var boxQuantity: Int = 0 //箱规
    var quantity: String = "" //损益数量，负数为损，正数为益
    var pieceNum: String = "" //整箱数
    var oddQuantity: String = "" //零头数量
    var usableQuantity: String? = "" //可用数量
    var remark: String? = null //备注，为空时不传
}
