/*
 * Returns a fresh InventoryAdapter over an empty list each time it is invoked.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.InventoryAdapter

object InventoryAdapterProvider : () -> InventoryAdapter {
    override fun invoke(): InventoryAdapter {
        return InventoryAdapter(arrayListOf())
    }
}
