/*
 * Every call returns the same Fragment instance it was constructed with.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.fragment.app.Fragment

class B2CFragmentProvider(private val thisViewModels: Fragment) : Function0<Fragment>{
    override operator fun invoke(): Fragment =
        thisViewModels

}
