/*
 * Each call returns a new B2CFirstPickDetailListAdapter built on a new empty ArrayList, so no two
 * calls share a list.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.B2CFirstPickDetailListAdapter

internal object B2CFirstPickDetailListAdapterFactory : Function0<B2CFirstPickDetailListAdapter> {
    override fun invoke(): B2CFirstPickDetailListAdapter =
        B2CFirstPickDetailListAdapter(arrayListOf())
}
