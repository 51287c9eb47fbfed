package com.talnelin.pda.cwms.viewmodel.request

import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.WorkingSettingResponse
import com.talnelin.pda.cwms.network.getApiService

internal suspend fun requestHomeMenuViewModelGetWorkSetting1(request: HashMap<String, Any>): ApiResponse<WorkingSettingResponse> =
    getApiService().getWorkSetting(request)
