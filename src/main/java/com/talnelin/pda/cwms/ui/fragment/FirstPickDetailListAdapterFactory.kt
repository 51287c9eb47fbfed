/*
 * Creates a new B2CFirstPickDetailListAdapter starting from its own empty ArrayList each time
 * invoke is called.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.talnelin.pda.cwms.ui.adapter.B2CFirstPickDetailListAdapter

internal object FirstPickDetailListAdapterFactory : kotlin.jvm.functions.Function0<B2CFirstPickDetailListAdapter> {
  override fun invoke(): B2CFirstPickDetailListAdapter = B2CFirstPickDetailListAdapter(ArrayList())
}
