/*
 * Writes an empty operate-picking list to the cache under the fragment's pick id and type, then
 * pops the navigation back stack.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.util.CacheUtil

import kotlin.Unit

/**
 * Clear picking data and navigate back
 */
internal class ClearPickingDataAndNavigateUp(
    private val fragment: LastPickDetailFragment
) : () -> Unit {

    override fun invoke() {
        CacheUtil.setOperatePickingData(fragment.pickId, fragment.pickType, arrayListOf())
        fragment.nav().navigateUp()
    }
}
