/*
 * Turns a spot-check query response into a JSON array of detail rows and submits it with the order
 * id through the shared request helper. The success or failure of that call is published to a
 * LiveData that observers read.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.SpotCheckQueryResponse
import com.talnelin.pda.cwms.data.model.bean.SpotCheckSubmitResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestSpotCheckViewModel : BaseViewModel() {

    /**
     * Set only from the request callbacks; the boolean in DataUiState tells observers whether the
     * submit succeeded.
     */
    val spotCheckSubmitUiState = MutableLiveData<DataUiState<SpotCheckSubmitResponse>>()

    /**
     * desc   : 提交抽检
     */
    fun spotCheckSubmitRequest(orderId: String, spotCheckQueryResponse: SpotCheckQueryResponse) {
        val detailListInfo = JsonArray()
        // A null detailList skips the loop, so an empty array is still submitted.
        spotCheckQueryResponse.detailList?.forEach {
            val info = JsonObject().apply {
                addProperty("orderId", it.orderId)
                addProperty("itemCode", it.itemCode)
                addProperty("itemName", it.itemName)
                addProperty("productQty", it.productQty)
                addProperty("spotCheckQty", it.spotCheckQty)
                addProperty("expressCode", it.expressCode)
            }
            detailListInfo.add(info)
        }

        request({
            apiService.spotCheckSubmit(orderId, detailListInfo)
        }, {
            spotCheckSubmitUiState.value = DataUiState(true, it)
        }, {
            // On failure the state carries false, a newly built response and the error message
            // from the failed request.
            spotCheckSubmitUiState.value = DataUiState(false, SpotCheckSubmitResponse(""), it.errorMsg)
        }, true)
    }
}
