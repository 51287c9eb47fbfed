/*
 * Each invoke returns a new B2CBulkPickDetailListAdapter backed by its own empty ArrayList.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.B2CBulkPickDetailListAdapter

internal object BulkPickDetailListAdapterFactory : () -> B2CBulkPickDetailListAdapter {
    override fun invoke(): B2CBulkPickDetailListAdapter {
        return B2CBulkPickDetailListAdapter(ArrayList())
    }
}
