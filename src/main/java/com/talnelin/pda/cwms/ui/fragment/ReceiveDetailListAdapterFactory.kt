/*
 * Each invoke builds a new ReceiveDetailListAdapter over its own empty mutable list, exposed as a
 * no-argument function.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.ReceiveDetailListAdapter

import kotlin.jvm.functions.Function0

internal object ReceiveDetailListAdapterFactory:Function0<ReceiveDetailListAdapter> {
    override fun invoke(): ReceiveDetailListAdapter = ReceiveDetailListAdapter(arrayListOf())
}
