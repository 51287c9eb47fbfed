/*
 * Holds three BigDecimal counts that are set together through the constructor or defaulted to
 * ZERO, and has no parceling or other behaviour.
 */
package com.talnelin.pda.cwms.data.model.bean

import java.math.BigDecimal

class InventoryData {

    var itemGroupCount:BigDecimal = BigDecimal.ZERO
    var itemStockCount:BigDecimal = BigDecimal.ZERO
    var itemStockTotalCount:BigDecimal = BigDecimal.ZERO

    constructor(
        itemGroupCount: BigDecimal,
        itemStockCount: BigDecimal,
        itemStockTotalCount: BigDecimal
    ) {
        this.itemGroupCount = itemGroupCount
        this.itemStockCount = itemStockCount
        this.itemStockTotalCount = itemStockTotalCount
    }
}
