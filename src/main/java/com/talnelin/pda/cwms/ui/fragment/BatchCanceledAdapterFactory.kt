/*
 * Each invoke creates a new CanceledListAdapter holding its own empty ArrayList.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter

internal object BatchCanceledAdapterFactory : Function0<CanceledListAdapter> {
    override fun invoke(): CanceledListAdapter =
        CanceledListAdapter(arrayListOf())
}
