/*
 * Supplies a ViewModelStore on demand by calling the owner producer and casting its result to
 * ViewModelStoreOwner.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class HomeFragmentViewModelStoreProducer(private val ownerProducer: () -> Any) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = (ownerProducer() as ViewModelStoreOwner).viewModelStore
}
