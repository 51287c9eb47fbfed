/*
 * Sends inventory-move requests for the cached warehouse and publishes each outcome to its own
 * LiveData as a DataUiState that marks success or failure. Each method builds a parameter map or
 * array, calls apiService through the framework request helper, and on failure posts a placeholder
 * body with the error message. Every call reads CacheUtil.getWareHouse() with !!, so a warehouse
 * must be cached before any method runs.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.InventoryRecordResponse
import com.talnelin.pda.cwms.data.model.bean.StockOutTransferSubmitResponse
import com.talnelin.pda.cwms.data.model.bean.SubmitInventoryBean
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.network.apiService

class RequestInventoryTransViewModel : BaseViewModel() {

    /**
     * On failure this holds SubmitInventoryBean("") with the error message, so observers get a
     * body rather than null.
     */
    var inventoryMoved = MutableLiveData<DataUiState<SubmitInventoryBean>>()
    var confirmData = MutableLiveData<DataUiState<StockOutTransferSubmitResponse>>()
    /**
     * Only pass or fail is kept here, because the success branch of scanInventoryGoods ignores the
     * response body.
     */
    var scanItem = MutableLiveData<DataUiState<Boolean>>()
    var inventoryRecord = MutableLiveData<DataUiState<InventoryRecordResponse>>()

    fun scanInventoryMoved(locationName: String) {
        var map = HashMap<String, Any>()

        // The warehouse id is read from the cache twice: once for the map and again as the path
        // argument.
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["locationName"] = locationName
        request(
            {
                apiService.scanInventoryMoved(CacheUtil.getWareHouse()!!.warehouseId, map)
            }, {
                inventoryMoved.value = DataUiState(true, it)
            },
            {
                Log.d("TAGG", it.errorMsg)
                inventoryMoved.value = DataUiState(false, SubmitInventoryBean(""), errorMsg = it.errorMsg)
            },true
        )
    }

    fun scanInventoryGoods(itemCode: String) {
        var map = HashMap<String, Any>()
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["attr"] = itemCode
        request(
            {
                apiService.scanInventoryGoods(CacheUtil.getWareHouse()!!.warehouseId, map)
            }, {
                scanItem.value = DataUiState(true, true)
            },
            {
                Log.d("TAGG", it.errorMsg)
                scanItem.value = DataUiState(false, false, errorMsg = it.errorMsg)
            },true
        )

    }

    //获取移位、转码记录
    fun getInventoryMovedList(curPage: Int, locationName: String, itemKey: String) {
        var map = HashMap<String, Any>()
        map["page"] = curPage.toString()
        // Every page requests 10 rows, and page is sent as a string.
        map["limit"] = "10"
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        map["itemKey"] = itemKey
        map["locationName"] = locationName
        request(
            {
                apiService.getInventoryMovedList(CacheUtil.getWareHouse()!!.warehouseId, map)
            }, {
                inventoryRecord.value = DataUiState(true, it)
            },
            {
                Log.d("TAGG", it.errorMsg)
                // Failure yields an empty record list built with 0, posted as failed with the
                // error message, so paging code ends the page and the screen shows the error.
                inventoryRecord.value = DataUiState(false, InventoryRecordResponse(0, arrayListOf()), it.errorMsg)
            },true
        )

    }

    fun confirm(strings: Array<String>) {
        // The strings array is sent as is, with no map, and this is the only call that does not
        // pass the trailing true to request.
        request({ apiService.confirmInventoryMoved(CacheUtil.getWareHouse()!!.warehouseId,strings ) },

            {
                confirmData.value = DataUiState(true,it)
            },{



                // A default-constructed response is posted so observers read errorMsg instead of
                // handling a null body.
                confirmData.value = DataUiState(false,StockOutTransferSubmitResponse() ,errorMsg = it.errorMsg)



            }

        )

    }
}
