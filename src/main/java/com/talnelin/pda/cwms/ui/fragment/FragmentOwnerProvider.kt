/*
 * Always returns the Fragment given at construction, which is a ViewModelStoreOwner.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val thisViewModels: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
