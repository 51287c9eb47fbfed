/*
 * Runs the return-to-stock requests for the handheld client: each method builds a parameter map,
 * passes an apiService call to the framework's request helper, and writes the outcome into one
 * LiveData field as a DataUiState. Success posts true with a payload, and failure posts false with
 * a placeholder payload plus the error message. The four methods share no state beyond the last
 * value each posted, so they can be called in any order.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestStockReturnViewModel : BaseViewModel() {
    var returnListData: MutableLiveData<DataUiState<ReturnBeanResponse>> = MutableLiveData()
    var targetListData: MutableLiveData<DataUiState<ArrayList<InventoryRecord>>> = MutableLiveData()

    //扫码判断信息
    var scanResult: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()

    //提交回库
    var submitData: MutableLiveData<DataUiState<String>> = MutableLiveData()

    /**
     * The flag is curType shifted by one, so type 0 is sent as flag 1. Each call asks for one page
     * of at most 10 records.
     */
    fun getStockReturnList(code: String, curPage: Int, curType: Int) {
        val map = hashMapOf<String, Any>(
            "keyword" to code.toString(),
            "flag" to (curType + 1),
            "page" to curPage,
            "limit" to 10
        )
        request(
            {
                apiService.getReturnList(map)
            },
            {
                returnListData.value = DataUiState(true, it)
            },
            {
                // Failure posts an empty response with count 0, so observers always get a non-null
                // list.
                returnListData.value = DataUiState(
                    false,
                    ReturnBeanResponse(0, arrayListOf()),
                    it.errorMsg
                )
            },
            true,
            "数据请求中......"
        )
    }

    //获取目标货位号
    fun getTargetLocationList(normalFlag: String) {
        val map = hashMapOf<String, Any>(
            "normalFlag" to normalFlag.toString()
        )
        request(
            {
                apiService.getTargetLocationList(map)
            },
            {
                targetListData.value = DataUiState(true, it)
            },
            {
                targetListData.value = DataUiState(false, arrayListOf(), it.errorMsg)
            },
            true,
            "数据请求中......"
        )
    }

    //提交回库
    fun submitReturn(num: Int, name: String, id: String) {
        val map = hashMapOf<String, Any>(
            "id" to id.toString(),
            "thisQuantity" to num,
            "toLocationName" to name
        )
        request(
            {
                apiService.submitReturnForPDA(map)
            },
            {
                // The reply body from the server is not read, and success always posts this fixed
                // message.
                submitData.value = DataUiState(true, "提交成功")
            },
            {
                submitData.value = DataUiState(false, "提交失败", it.errorMsg)
            },
            true,
            "数据请求中......"
        )
    }

    fun scanReturnLocation(warehouseId: String, normalFlag: String, locationName: String) {
        val map = hashMapOf<String, Any>(
            "warehouseId" to warehouseId,
            "normalFlag" to normalFlag,
            "locationName" to locationName
        )
        request(
            {
                apiService.scanReturnLocation(map)
            },
            {
                // Only success or failure is reported here, and the scan response body is ignored.
                scanResult.value = DataUiState(true, true)
            },
            {
                scanResult.value = DataUiState(false, false, it.errorMsg)
            },
            true,
            "数据请求中......"
        )
    }
}
