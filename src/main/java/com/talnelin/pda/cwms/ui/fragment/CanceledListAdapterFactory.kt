/*
 * Builds a new CanceledListAdapter over a fresh empty ArrayList on every invocation.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.CanceledListAdapter

internal object CanceledListAdapterFactory : kotlin.jvm.functions.Function0<CanceledListAdapter> {
  override fun invoke(): CanceledListAdapter = CanceledListAdapter(ArrayList())
}
