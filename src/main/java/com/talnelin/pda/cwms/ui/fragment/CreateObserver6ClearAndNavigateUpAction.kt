/*
 * Replaces the operate-picking data cached for the fragment's pickId and pickType with an empty
 * list, then navigates up.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.util.CacheUtil

internal class CreateObserver6ClearAndNavigateUpAction(
  private val fragment: B2CFirstPickDetailFragment
) : kotlin.jvm.functions.Function0<Unit> {
  override fun invoke(): Unit {
    CacheUtil.setOperatePickingData(fragment.pickId, fragment.pickType, ArrayList())
    fragment.nav().navigateUp()
  }
}
