/*
 * Looks up a spot-check order by tracking number through apiService.getSpotCheckOrderInfo. It
 * returns the BaseResponse<SpotCheckQueryResponse> without checking or altering it.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.SpotCheckQueryResponse
import com.talnelin.pda.cwms.network.apiService

/**
 * 获取抽检单详情
 */
@JvmSuppressWildcards
suspend fun spotCheckRequest(trackNum: String): BaseResponse<SpotCheckQueryResponse> {
    return apiService.getSpotCheckOrderInfo(trackNum)
}
