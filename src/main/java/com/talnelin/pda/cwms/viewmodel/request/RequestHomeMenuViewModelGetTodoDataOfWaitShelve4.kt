package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.network.getApiService

/**
 * Same call as requestHomeMenuViewModelGetTodoDataOfWaitShelve1, with no caller-supplied
 * parameters.
 */
suspend fun requestHomeMenuViewModelGetTodoDataOfWaitShelve4(): BaseResponse<HoneTodoResponse> =
    getApiService().getTodoOfWaitShelve()
