/*
 * Each call builds a new DifferenceEnterWarehouseListAdapter backed by its own empty list, so
 * callers never share adapter data.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.DifferenceEnterWarehouseListAdapter

import kotlin.jvm.functions.Function0

internal object DiffEnterWarehouseListAdapterFactory:Function0<DifferenceEnterWarehouseListAdapter> {
    override fun invoke(): DifferenceEnterWarehouseListAdapter {
        return DifferenceEnterWarehouseListAdapter(arrayListOf())
    }
}
