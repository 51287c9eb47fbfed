/*
 * Returns to the previous destination in the given fragment's navigation graph whenever it is
 * invoked.
 */
package com.talnelin.pda.cwms.ui.fragment

import com.she.framework.core.ext.nav

import kotlin.Unit

/**
 * Navigate back action
 */
internal class NavigateUpAction(
    private val fragment: LastPickDetailFragment
) : () -> Unit {

    override fun invoke() {
        fragment.nav().navigateUp()
    }
}
