package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.HoneTodoResponse
import com.talnelin.pda.cwms.network.getApiService

suspend fun requestHomeMenuViewModelGetTodoDataOfWaitShelve1(): BaseResponse<HoneTodoResponse> =
    getApiService().getTodoOfWaitShelve()
