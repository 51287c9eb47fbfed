/*
 * Builds a failed DataUiState from an AppException. The state pairs an empty CancleOrderResponse
 * (0 and an empty list) with the exception's errorMsg.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.AppException
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

val ClearCachePickIdError: (AppException) -> Unit = {
    it:AppException->
    DataUiState(false, CancleOrderResponse(0, arrayListOf()),it.errorMsg)
}
