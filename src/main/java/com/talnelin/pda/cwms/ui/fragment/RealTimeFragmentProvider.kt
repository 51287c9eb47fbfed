/*
 * A supplier function that returns the fragment given at construction each time.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

class RealTimeFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
