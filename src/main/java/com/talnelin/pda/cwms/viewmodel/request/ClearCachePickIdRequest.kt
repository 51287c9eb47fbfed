/*
 * Forwards the given key-value map unchanged to apiService.clearCachePickIdFromService and returns
 * its BaseResponse, inside a coroutine.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.network.apiService

@JvmSuppressWildcards
suspend fun clearCachePickIdRequest(request: HashMap<String, Any>): BaseResponse<Any> {
    return apiService.clearCachePickIdFromService(request)
}
