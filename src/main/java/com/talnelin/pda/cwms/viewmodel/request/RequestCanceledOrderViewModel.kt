/*
 * Loads one page of canceled orders for one or several pick IDs, and source chooses between two
 * apiService endpoints. Both methods build the same kind of parameter map and post into the single
 * canceledData field. An observer therefore sees whichever call answered last and cannot tell them
 * apart.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestCanceledOrderViewModel : BaseViewModel() {

    /**
     * On failure this holds a response built with zero and an empty list, so observers never
     * receive a null body.
     */
    val canceledData = MutableLiveData<DataUiState<CancleOrderResponse>>()

    /**
     * 根据 波次号获取 取消订单
     */

    fun getCanceledList(pickId: String, page: Int, source: Int) {

        val requestParams = hashMapOf<String, Any>()
        // The page is sent as text, so page 3 goes as "3". Each request asks for 20 rows with
        // isPda set to "1".
        requestParams["page"] = page.toString()
        requestParams["pickId"] = pickId
        requestParams["limit"] = "20"
        requestParams["isPda"] = "1"
        request({
            // Only source 1 picks the reviewed endpoint, and any other value falls to the plain
            // one.
            if (source == 1) apiService.getCancelOrderInfoByPickIdOfReviewed(requestParams) else apiService.getCancelOrderInfoByPickId(
                requestParams
            )

        }, {
            canceledData.value = DataUiState(true, it)
        }, {
            canceledData.value =
                DataUiState(false,
                    CancleOrderResponse(0, arrayListOf()), it.errorMsg)
        }, true, "数据请求中......")


    }

    /**
     * 根据 波次号 collections 获取 取消订单
     */

    fun getCanceledListByManyPickOrder(pickIds: List<String>, page: Int, source: Int) {

        val requestParams = hashMapOf<String, Any>()
        requestParams["page"] = page.toString()
        // Unlike page, the list goes into the map as it is, not as a string.
        requestParams["pickIdList"] = pickIds
        requestParams["limit"] = "20"
        requestParams["isPda"] = "1"
        request({
            if (source == 1) apiService.getCancelOrderInfoByPickIdListOfReviewed(requestParams) else apiService.getCancelOrderInfoByPickIdList(
                requestParams)

        }, {
            canceledData.value = DataUiState(true, it)
        }, {
            canceledData.value =
                DataUiState(false,
                    CancleOrderResponse(0, arrayListOf()), it.errorMsg)
        }, true, "数据请求中......")


    }

}
