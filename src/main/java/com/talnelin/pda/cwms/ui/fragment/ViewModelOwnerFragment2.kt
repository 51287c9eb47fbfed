/*
 * Yields the constructor-supplied Fragment unchanged each time it is invoked.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

public class ViewModelOwnerFragment2(
  private val fragment: Fragment
) : kotlin.jvm.functions.Function0<Fragment> {
  override fun invoke(): Fragment = fragment
}
