package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.network.getApiService

/**
 * Suspends; call from a coroutine. The map goes to getTodo unchanged.
 */
internal suspend fun requestHomeMenuViewModelGetTodoData1(request: HashMap<String, Any>): BaseResponse<HoneTodoResponse> =
    getApiService().getTodo(request)
