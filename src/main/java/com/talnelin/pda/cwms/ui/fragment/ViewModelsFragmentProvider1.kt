/*
 * Supplies the same Fragment, captured at construction, on every call as a producer function.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

class ViewModelsFragmentProvider1(fragment: Fragment) : Function0<Fragment> {
  private val fragment: Fragment = fragment

  public override operator fun invoke(): Fragment {
    return fragment
  }
}
