/*
 * Defines a success handler for ApiResponse<Any> whose body does nothing with the response.
 */
package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.data.model.bean.ApiResponse

@JvmSuppressWildcards
val ActiveStatisticalSuccess = { it: ApiResponse<Any> ->
}
