/*
 * Looks up the ViewModelStore on demand. It calls ownerProducer on each invocation and returns the
 * store of the owner it yields.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ReceiveViewModelStoreProvider(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer)().viewModelStore
    }
}
