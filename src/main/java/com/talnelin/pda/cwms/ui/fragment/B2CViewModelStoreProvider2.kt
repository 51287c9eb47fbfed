/*
 * Looks up the ViewModelStoreOwner anew on each invoke, then returns its viewModelStore.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class B2CViewModelStoreProvider2(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStore> {
    override operator fun invoke() = ownerProducer().viewModelStore
}
