package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter

/**
 * Adapter factory for the canceled list
 */
internal object CanceledAdapterProvider : () -> CanceledListAdapter {
    /**
     * Each call builds a new adapter over its own empty list; no adapter instance is shared.
     */
    override fun invoke(): CanceledListAdapter = CanceledListAdapter(arrayListOf())
}
