package com.talnelin.pda.cwms.viewmodel.request

import com.she.framework.core.network.BaseResponse
import com.talnelin.pda.cwms.data.model.bean.WareHouseResponse
import com.talnelin.pda.cwms.network.getApiService

import java.util.ArrayList

/**
 * The result is a warehouse list inside BaseResponse; the request map passes through unchanged.
 */
internal suspend fun requestHomeMenuViewModelGetWareHouseData1(request: HashMap<String, Any>): BaseResponse<ArrayList<WareHouseResponse>> =
    getApiService().getWarehouseList(request)
