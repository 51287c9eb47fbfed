/*
 * Pairs a total count with a list of InventoryRecord rows; rows defaults to a new empty ArrayList.
 */
package com.talnelin.pda.cwms.data.model.bean

import java.util.ArrayList

class InventoryRecordResponse(
        total: Int,
        rows: MutableList<InventoryRecord> = ArrayList()
) {
    var total: Int = total
    var rows: MutableList<InventoryRecord> = rows
}
