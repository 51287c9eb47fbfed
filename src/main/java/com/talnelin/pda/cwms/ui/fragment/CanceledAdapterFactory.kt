/*
 * Each call creates a new CanceledListAdapter over a new empty list.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter

internal object CanceledAdapterFactory : () -> CanceledListAdapter {
    override fun invoke(): CanceledListAdapter {
        return CanceledListAdapter(arrayListOf())
    }
}
