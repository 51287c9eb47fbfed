/*
 * Holds one inventory record as a mutable bean. The constructor takes every field that arrives
 * with the record, and the body copies each parameter into a var property of the same name, so any
 * of them can be reassigned after construction. The fields declared after moveReason are not
 * constructor parameters. They start at fixed defaults and change only when code outside this
 * class assigns them.
 */
package com.talnelin.pda.cwms.data.model.bean

import java.math.BigDecimal

/**
 * Only isDeleted is declared as a property in the parameter list; every other parameter is plain
 * and becomes a property only through the copy in the body.
 */
class InventoryRecord (
        crtUserId: String,
        crtUserName: String,
        crtTime: String,
        updUserId: String,
        updUserName: String,
        updTime: String,
        moveId: String,
        tenantId: String,
        warehouseId: String,
        warehouseCode: String,
        warehouseName: String,
        customerId: String,
        customerCode: String,
        customerName: String,
        itemId: String,
        itemCode: String,
        barCode: String,
        itemName: String,
        locationId: String,
        locationName: String,
        locationNormalFlag: String,
        boxQuantity: BigDecimal,
        quantity: Int,
        usableQuantity: BigDecimal = BigDecimal("0"),
        itemStockId: String,
        status: BigDecimal,
        type: BigDecimal,
        toLocationId: String,
        toLocationName: String,
        itemGroupId: String,
        itemGroupName: String,
        toLocationNormalFlag: String,
        version: BigDecimal,
        var isDeleted: Boolean,
        isFeedBack: BigDecimal,
        moveReason: String
) {
    /**
     * No type is written here, so crtUserId, crtUserName and moveReason take String from their
     * parameters.
     */
    var crtUserId = crtUserId
    var crtUserName = crtUserName
    var crtTime: String = crtTime
    var updUserId: String = updUserId
    var updUserName: String = updUserName
    var updTime: String = updTime
    var moveId: String = moveId
    var tenantId: String = tenantId
    var warehouseId: String = warehouseId
    var warehouseCode: String = warehouseCode
    var warehouseName: String = warehouseName
    var customerId: String = customerId
    var customerCode: String = customerCode
    var customerName: String = customerName
    var itemId: String = itemId
    var itemCode: String = itemCode
    var barCode: String = barCode
    var itemName: String = itemName
    var locationId: String = locationId
    var locationName: String = locationName
    var locationNormalFlag: String = locationNormalFlag
    var boxQuantity: BigDecimal = boxQuantity
    /**
     * quantity is an Int while the other quantity fields are BigDecimal, so mixing them needs an
     * explicit conversion.
     */
    var quantity: Int = quantity
    /**
     * Falls back to zero when the constructor call omits usableQuantity.
     */
    var usableQuantity: BigDecimal = usableQuantity
    var itemStockId: String = itemStockId
    var status: BigDecimal = status
    var type: BigDecimal = type
    var toLocationId: String = toLocationId
    var toLocationName: String = toLocationName
    var itemGroupId: String = itemGroupId
    var itemGroupName: String = itemGroupName
    var toLocationNormalFlag: String = toLocationNormalFlag
    var version: BigDecimal = version

    //是否提交缓存库拣箱
    var isFeedBack: BigDecimal = isFeedBack
    var moveReason = moveReason
    var lotNumber = ""

    //临时
    var templocationName: String = ""
    var temptoLocationName: String = ""
    var tempquantity: BigDecimal = BigDecimal("0")

    var remark: String = ""
    var isGet: Boolean = false

    /**
     * The suggested fields start empty or at zero, and nothing in this class fills them.
     */
    var suggestedLocationName: String = ""
    var suggestedLocationId: String = ""
    var suggestedToLocationName: String = ""
    var suggestedToLocationId: String = ""
    var suggestedQuantity:  BigDecimal = BigDecimal("0")
    var normal = true
}
