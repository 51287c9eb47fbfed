package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.network.getApiService

/**
 * The payload is typed Any, so callers can rely only on status and message.
 */
internal suspend fun requestHomeMenuViewModelUpdateOperationConfig1(request: HashMap<String, Any>): ApiResponse<Any> =
    getApiService().updateOperationConfig(request)
