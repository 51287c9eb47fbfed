/*
 * Saves an empty list as the cached picking data for the fragment's pickId and pickType, then
 * navigates up.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.util.CacheUtil

internal class ClearPickingAndNavigateUp(private val fragment: B2CBulkPickDetailFragment) : () -> Unit {
    override fun invoke() {
        CacheUtil.setOperatePickingData(fragment.pickId,fragment.pickType, arrayListOf())
        fragment.nav().navigateUp()
    }
}
