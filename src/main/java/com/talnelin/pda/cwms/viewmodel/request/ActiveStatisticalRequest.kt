/*
 * Forwards the statistics parameter to apiService.activeStatistical and returns its ApiResponse
 * unchanged. Because it is a suspend function, it must be called from a coroutine.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.RequestActionStatisticalParameter
import com.talnelin.pda.cwms.network.apiService

@JvmSuppressWildcards
suspend fun activeStatisticalRequest(parameter: RequestActionStatisticalParameter) : ApiResponse<Any> {
    return apiService.activeStatistical(parameter)
}
