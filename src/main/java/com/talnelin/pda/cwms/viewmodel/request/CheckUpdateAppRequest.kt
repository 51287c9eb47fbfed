/*
 * Passes the update parameters to apiService.updateApp and returns its
 * BaseResponse<UpdateAppResponse> unchanged. It adds no checks or error handling of its own.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.RequestAppUpdate
import com.talnelin.pda.cwms.data.model.bean.UpdateAppResponse
import com.talnelin.pda.cwms.network.apiService

@JvmSuppressWildcards
suspend fun checkUpdateAppRequest(requestParams: RequestAppUpdate) : BaseResponse<UpdateAppResponse> {
    return apiService.updateApp(requestParams)
}
