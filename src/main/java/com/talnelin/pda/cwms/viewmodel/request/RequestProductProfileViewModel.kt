/*
 * Runs three product-profile network calls and publishes each outcome as a DataUiState in its own
 * LiveData for a screen to observe. Each method builds its parameters, hands the call to request
 * with a flag and a message text, and posts a success state with the response or a failure state
 * with a default body and the error message. The calls are independent and share no state beyond
 * the warehouse id read from CacheUtil.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.GoodsTypeResponse
import com.talnelin.pda.cwms.data.model.bean.ItemV2Rsp
import com.talnelin.pda.cwms.data.model.bean.PorductProfileSubmitBean
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.util.CacheUtil

class RequestProductProfileViewModel : BaseViewModel(){

    /**
     * A failed lookup posts an empty list rather than null.
     */
    var goodsData = MutableLiveData<DataUiState<ArrayList<ItemV2Rsp.DataBean>>>()
    var goodsType = MutableLiveData<DataUiState<GoodsTypeResponse>>()
    var submitData = MutableLiveData<DataUiState<PorductProfileSubmitBean>>()

    fun queryGoods(customerId: String, barcode: String?) {
        var map: HashMap<String, Any> = HashMap()
        map["customerId"] = customerId
        // A null barcode is sent as the text "null", since toString on a nullable value yields
        // that.
        map["pdaItemCode"] = barcode.toString()
        map["warehouseId"] = CacheUtil.wareHouseId
        request({ apiService.selectPdaItemCode(customerId, map) },
                {
                    goodsData.value = DataUiState(true, it, "", true)
                },
                {
                    goodsData.value = DataUiState(false, arrayListOf(), it.errorMsg)
                }, true, "数据请求中......")
    }

    fun getGoodsType(customerId: String, itemCode: String, itemId: String) {
        var map: HashMap<String, Any> = HashMap()
        map["itemId"] = itemId
        map["pdaItemCode"] = itemCode.toString()
        map["customerId"] = customerId
        // Only the first page of up to 20 groups is requested.
        map["page"] = 1
        map["limit"] = "20"
        request({ apiService.getItemGroup(customerId, map) },
                {
                    goodsType.value = DataUiState(true, it, "", true)
                },
                {
                    // On failure the body is a response built from 0 and an empty list.
                    goodsType.value = DataUiState(false, GoodsTypeResponse(0, arrayListOf()), it.errorMsg)
                }, true, "数据请求中......")
    }

    fun updateGoods(customerId: String, itemId: String, requestData: ItemV2Rsp.DataBean) {
        request({ apiService.updateGoods(customerId, itemId.toString(), requestData) },
                {
                    submitData.value = DataUiState(true, it, "", true)
                },
                {
                    submitData.value = DataUiState(false, PorductProfileSubmitBean(), it.errorMsg)
                }, true, "数据请求中......")
    }
}
