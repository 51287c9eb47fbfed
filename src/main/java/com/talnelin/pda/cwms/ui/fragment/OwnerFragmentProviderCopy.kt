/*
 * Hands back the fragment passed to its constructor each time it is called.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

class OwnerFragmentProviderCopy(private val ownerFragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = ownerFragment
}
