package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.network.getApiService

/**
 * Same call as requestHomeMenuViewModelGetTodoData1; the request map is forwarded as given.
 */
internal suspend fun requestHomeMenuViewModelGetTodoData4(request: HashMap<String, Any>): BaseResponse<HoneTodoResponse> =
    getApiService().getTodo(request)
