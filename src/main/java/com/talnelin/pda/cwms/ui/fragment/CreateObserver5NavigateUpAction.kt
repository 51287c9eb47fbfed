/*
 * Navigates up from the wrapped B2CFirstPickDetailFragment, leaving its cached picking data
 * untouched.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav

internal class CreateObserver5NavigateUpAction(
  private val fragment: B2CFirstPickDetailFragment
) : kotlin.jvm.functions.Function0<Unit> {
  override fun invoke(): Unit {
    fragment.nav().navigateUp()
  }
}
