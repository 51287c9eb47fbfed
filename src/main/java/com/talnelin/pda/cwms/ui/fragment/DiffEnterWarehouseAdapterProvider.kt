/*
 * A factory function that returns a new DifferenceEnterWarehouseListAdapter over an empty list on
 * every call.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.DifferenceEnterWarehouseListAdapter

object DiffEnterWarehouseAdapterProvider : () -> DifferenceEnterWarehouseListAdapter {
    override fun invoke(): DifferenceEnterWarehouseListAdapter {
        return DifferenceEnterWarehouseListAdapter(arrayListOf())
    }
}
