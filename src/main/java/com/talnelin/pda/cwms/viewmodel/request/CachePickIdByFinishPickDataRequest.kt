/*
 * Calls apiService.getPickFinishPickId with no arguments and returns its BaseResponse of string
 * IDs as is, from a coroutine.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.network.apiService

@JvmSuppressWildcards
suspend fun cachePickIdByFinishPickDataRequest(): BaseResponse<ArrayList<String>> {
    return apiService.getPickFinishPickId()
}
