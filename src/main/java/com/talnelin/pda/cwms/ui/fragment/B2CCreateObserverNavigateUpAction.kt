package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav
import com.talnelin.pda.cwms.util.CacheUtil

// Clears the cached picking data for this pick and navigates back.
internal class B2CCreateObserverNavigateUpAction(private val fragment: B2CQuickPickDetailFragment) :
    Function0<Unit> {
    override fun invoke() {
        // This replaces the cached data stored under this pick's pickId and pickType with an empty
        // list.
        CacheUtil.setOperatePickingData(
            fragment.pickId,
            fragment.pickType,
            arrayListOf()
        )
        // Runs only after the cache is cleared, while the fragment's pickId and pickType are still
        // read.
        fragment.nav().navigateUp()
    }
}
