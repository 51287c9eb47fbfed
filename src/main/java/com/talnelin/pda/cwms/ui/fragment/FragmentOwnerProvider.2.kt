package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

import kotlin.jvm.functions.Function0

/**
 * Always returns the fragment it was built with.
 */
class FragmentOwnerProvider(private val thisViewModels: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
