/*
 * Serves the stocktaking and in-warehouse move screens. Each method builds request parameters,
 * calls apiService through request or requestNoCheck, and posts a DataUiState (success flag, data,
 * error message) into one LiveData that the UI observes. Failures post an empty default value with
 * the error text, so observers still get an update. Creating an inventory is a chain:
 * pdaCreateInventory, then createInventoryDetail with the returned id, then getListData("") to
 * refresh stockingList. Both move methods read the warehouse from CacheUtil, so one must be cached
 * before they are called.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.LocationInventoryAll
import com.talnelin.pda.cwms.data.model.bean.LocationMoveRequest
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean
import com.talnelin.pda.cwms.data.model.bean.StockTakingItemBean
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.util.CacheUtil

class RequestStocktakingViewModel : BaseViewModel(){

    var stockingList = MutableLiveData<DataUiState<ArrayList<StockTakingItemBean>>>()

    var categorizeList = MutableLiveData<DataUiState<ArrayList<StockTakingGoodsBean>>>()

    var detailsList = MutableLiveData<DataUiState<StockTakingGoodsBean>>()

    /**
     * Only updateStockTaking writes this.
     */
    var result = MutableLiveData<DataUiState<Boolean>>()
    var customerListData = MutableLiveData<ListDataUiState<CustomerBean>>()

    /**
     * Filled by checkLocation with the scanned location's inventory. locationSubmit below holds
     * the outcome of submitLocationMove.
     */
    var locatioMove = MutableLiveData<DataUiState<LocationInventoryAll>>()
    var locationSubmit = MutableLiveData<DataUiState<Boolean>>()
    fun getListData(id: String) {
        val params: HashMap<String, Any> = HashMap<String, Any>()
        // With an empty id, params is sent with no keys. createInventoryDetail relies on this when
        // it passes "" to reload the list.
        if (!TextUtils.isEmpty(id)) {
            params["stockTakingId"] = id.toString()
        }
        request(
            { apiService.getStockTakingList(params) },
            {
                stockingList.value = DataUiState(true, data = it)
            },
            {
                // On failure observers get an empty list plus errorMsg rather than null data.
                stockingList.value = DataUiState(false, arrayListOf(), it.errorMsg)
            },
            true, "数据请求中......"
        )
    }

    //仓内移动
    fun checkLocation(data: LocationMoveRequest, type: Int) {
        var params = HashMap<String, Any>()
        // The `!!` throws NullPointerException if no warehouse is cached. The same applies in
        // submitLocationMove.
        params["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        params["moveType"] = type
        params["locationName"] = data.locationName
        params["toLocationName"] = data.toLocationName
        params["moveReason"] = data.moveReason
        request({ apiService.pdaScanLocation(params) },
            {
                locatioMove.value = DataUiState(true, data = it)
            },
            { locatioMove.value = DataUiState(false, LocationInventoryAll(), it.errorMsg) },
            true, "数据请求中......"
        )

    }

    // 仓内移动提交
    fun submitLocationMove(data: LocationMoveRequest, type: Int) {
        var params = HashMap<String, Any>()
        params["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        params["moveType"] = type
        params["locationName"] = data.locationName
        params["toLocationName"] = data.toLocationName
        params["moveReason"] = data.moveReason

        // requestNoCheck hands the raw response to the success callback, so the status is checked
        // by hand below.
        requestNoCheck({ apiService.pdaLocationMoveSubmit(params) },
            {
                // Only status 200 counts as success. Any other status posts false with the
                // response's own message.
                if (it.status == 200)
                    locationSubmit.value = DataUiState(true, true)
                else locationSubmit.value = DataUiState(false, false, it.message)
            },
            { locationSubmit.value = DataUiState(false, false, it.errorMsg) },
            true, "数据请求中......"
        )

    }

    fun getStockCategorizeList(type: String, content: String, id: String) {

        request({ apiService.getStockCategorizeList(type, content, id) },
            {
                categorizeList.value = DataUiState(true, data = it)
            },
            { categorizeList.value = DataUiState(false, arrayListOf(), it.errorMsg) },
            true, "数据请求中......"
        )

    }

    fun getStocTakingDetail(id: String) {
        request({ apiService.getStocTakingDetail(id) },
            { detailsList.value = DataUiState(true, data = it) },
            { detailsList.value = DataUiState(false, StockTakingGoodsBean(), it.errorMsg) },
            true, "数据请求中......"
        )
    }

    /**
     * All four options are sent as strings under matching keys.
     */
    fun pdaCreateInventory(takingType:String,customerId:String,isTakingWhite:String,isLossTaking:String){
        val map = HashMap<String, Any>()
        map["takingType"] = takingType
        map["customerId"] = customerId
        map["isTakingWhite"] = isTakingWhite
        map["isLossTaking"] = isLossTaking

        request({ apiService.pdaCreateInventory(map) },
            { createInventoryDetail(it.id) },
            { ToastUtils.showShort(it.errorMsg) },
            true, "数据请求中......"
        )
    }

    /**
     * Calls a second pdaCreateInventory overload that takes just the id, without the
     * loading-dialog arguments the other calls pass. A non-200 status is ignored silently. Status
     * 200 refreshes stockingList.
     */
    private fun createInventoryDetail(inventoryID:String){
        requestNoCheck({
            apiService.pdaCreateInventory(inventoryID)
        }, {
            if (it.status == 200){
                getListData("")
            }
        }, {
            ToastUtils.showShort( it.errorMsg)
        })
    }

    fun updateStockTaking(req: StockTakingGoodsBean) {
        requestNoCheck({ apiService.updateStockTaking(req) },
            {   result.value = DataUiState(true,true)},
            { result.value = DataUiState(false, false,it.errorMsg) },
            true, "数据请求中......"
        )
    }

    fun getCustomerList(){
        requestNoCheck(
            {apiService.getCustomerList()},{
                // If the response carries null data, nothing is posted and observers keep their
                // previous value.
                it.data?.let {
                    customerListData.value = ListDataUiState( isSuccess = true,listData = it)
                }
            },{
                // A null message becomes the text "null" through toString().
                customerListData.value = ListDataUiState(
                    isSuccess = false,
                    errMessage = it.message.toString(),
                    listData = arrayListOf()
                )
            }
        )
    }



}
