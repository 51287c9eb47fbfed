/*
 * Resolves a ViewModelStore lazily by calling the owner producer on each invocation and reading
 * its store.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
