/*
 * Fetches HomePersonData through apiService.getHomePagePersonData and returns the ApiResponse
 * without inspecting it. Its body is identical to homePagePersonDataRequest, so a change to one
 * likely belongs in both.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.HomePersonData
import com.talnelin.pda.cwms.network.apiService

/**
 * id 为空时以空字符串请求。
 */
@JvmSuppressWildcards
suspend fun homePagePersonDataFallbackRequest(id: String?): ApiResponse<HomePersonData> {
    return if (id != null)
        apiService.getHomePagePersonData(id)
    else
        apiService.getHomePagePersonData("")
}
