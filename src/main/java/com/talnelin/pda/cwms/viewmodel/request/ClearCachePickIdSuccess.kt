/*
 * Builds a successful DataUiState that wraps whatever value the success callback receives.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.network.stateCallback.DataUiState

val ClearCachePickIdSuccess: (Any) -> Unit = {
    it:Any->
    DataUiState(true, it)
}
