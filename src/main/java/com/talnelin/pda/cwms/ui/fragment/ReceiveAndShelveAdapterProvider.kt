/*
 * A factory returning a new ReceiveAndShelveAdapter over an empty list whenever it is invoked.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.ReceiveAndShelveAdapter

object ReceiveAndShelveAdapterProvider : () -> ReceiveAndShelveAdapter {
    override fun invoke(): ReceiveAndShelveAdapter {
        return ReceiveAndShelveAdapter(arrayListOf())
    }
}
