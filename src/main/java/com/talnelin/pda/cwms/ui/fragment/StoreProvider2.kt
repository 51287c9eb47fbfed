/*
 * Resolves a ViewModelStore lazily: each call invokes the owner producer and returns that owner's
 * store; a producer result that is not a ViewModelStoreOwner throws ClassCastException.
 */
package com.talnelin.pda.cwms.ui.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class StoreProvider2(ownerProducer: Function0<*>) : Function0<ViewModelStore> {
  private val ownerProducer: Function0<*> = ownerProducer

  public override operator fun invoke(): ViewModelStore {
    val viewModelStore: ViewModelStore = (ownerProducer.invoke() as ViewModelStoreOwner).viewModelStore
    return viewModelStore
  }
}
