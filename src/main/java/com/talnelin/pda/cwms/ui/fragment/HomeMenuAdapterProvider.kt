/*
 * Each invocation builds a new HomeMenuAdapter backed by its own empty ArrayList.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.HomeMenuAdapter

import java.util.ArrayList

internal object HomeMenuAdapterProvider : Function0<HomeMenuAdapter> {
    override fun invoke(): HomeMenuAdapter = HomeMenuAdapter(ArrayList())
}
