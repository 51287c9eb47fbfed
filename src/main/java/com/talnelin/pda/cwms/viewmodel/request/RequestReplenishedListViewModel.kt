/*
 * Requests the replenishment batch list for an item code and type, and publishes the result as one
 * DataUiState in replenishedBatchDataListData.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.ReplenishedBatchGoodsListResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestReplenishedListViewModel : BaseViewModel() {
    val replenishedBatchDataListData = MutableLiveData<DataUiState<ReplenishedBatchGoodsListResponse>>()

    /**
     * With no arguments, an empty itemCode and type "1" are sent.
     */
    fun requestReplenishedBatchListData(itemCode: String = "", type: String = "1") {
        val map = HashMap<String, String>()
        map.put("type", type)
        map.put("itemCode", itemCode)
        request({
            apiService.getReplenishedBatchList(map)
        }, {
            replenishedBatchDataListData.value = DataUiState(true, data = it)
        }, {
            // Failure posts a response built from 0 and an empty list, so observers still get a
            // non-null, empty result.
            replenishedBatchDataListData.value = DataUiState(isSuccess = false, data = ReplenishedBatchGoodsListResponse(0, ArrayList()), errorMsg = it.errorMsg)
        }, true, "数据请求中......")
    }
}
