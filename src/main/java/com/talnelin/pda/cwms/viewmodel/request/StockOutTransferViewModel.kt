/*
 * Runs the server calls for stock-out transfer moves and publishes each outcome as a DataUiState
 * on its own LiveData field, which observers watch for the success flag, data and error message.
 * Each method builds its parameters, sends them through apiService and then sets one field. Calls
 * made with request get the unwrapped data in their success handler. Calls made with
 * requestNoCheck get a wrapper and treat any status other than 200 as a failure. Failures never
 * reach the caller, and the list query and confirm need a warehouse in CacheUtil, because they
 * read it with !!.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.data.model.bean.InventoryRecordResponse
import com.talnelin.pda.cwms.data.model.bean.StockOutTransferSubmitResponse
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.util.CacheUtil

class StockOutTransferViewModel : BaseViewModel() {
    /**
     * Holds the latest page of the move list. A failed query also sets it, with a zero count and
     * an empty list.
     */
    var inventoryRecord = MutableLiveData<DataUiState<InventoryRecordResponse?>>()
    var getOrderResult = MutableLiveData<DataUiState<Boolean?>>()
    var cancelOrderResult = MutableLiveData<DataUiState<Boolean?>>()
    var confirmData = MutableLiveData<DataUiState<StockOutTransferSubmitResponse?>>()
    var updateResult = MutableLiveData<DataUiState<Boolean?>>()
    var updateDownLocationResult = MutableLiveData<DataUiState<Boolean?>>()
    /**
     * Holds the usable quantity reported for the take-down location. It is 0 when the lookup
     * fails.
     */
    var downLocation = MutableLiveData<DataUiState<Int?>>()
    /**
     * Queries one page of moves with a fixed page size of 20. When curType is 0, itemCode is
     * matched against item codes, and any other value matches it against bar codes.
     */
    fun getStockOutList(page: Int, itemCode: String, statusString: MutableList<String>, curType: Int) {
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["limit"] = "20"
        // The warehouse id goes into the query map here and is also passed as a separate argument
        // to the call below.
        map["warehouseId"] = CacheUtil.getWareHouse()!!.warehouseId
        if (curType == 0) {
            map["likeItemCode"] = itemCode
        } else {
            map["likeBarCode"] = itemCode
        }
        // joinToString puts ", " between entries and the replace then strips every space, so
        // ["1","2"] is sent as "1,2".
        map["moreStatus"] = statusString.joinToString().replace(" ", "")
        map["type"] = "2043003"
        request( {
            apiService.getStoclOutMovedList(CacheUtil.getWareHouse()!!.warehouseId, map)
        }, {
            inventoryRecord.value = DataUiState(true, it)
        }, {
            Log.d("TAGG", it.errorMsg)
            // A failed query is logged and posted as failed with an empty response and the error
            // message, so the list can show the error.
            inventoryRecord.value = DataUiState(false, InventoryRecordResponse(0, arrayListOf()), it.errorMsg)
        }, true)
    }

    /**
     * Sends the edited temp location, target location and quantity for a move. The result goes to
     * updateResult.
     */
    fun checkLocation(data: InventoryRecord) {
        val map = HashMap<String, Any>()
        map["locationName"] = data.templocationName
        map["toLocationName"] = data.temptoLocationName
        map["quantity"] = data.tempquantity
        map["moveId"] = data.moveId
        requestNoCheck( {
            apiService.updateMoveDetails( map)
        }, {
            // The body is only trusted when the status is 200. Otherwise the server's message is
            // passed on as a failure.
            if (it.status == 200) {
                updateResult.value = DataUiState(true, true)
            } else {
                updateResult.value = DataUiState(false, false, it.message)
            }

        }, {

            updateResult.value = DataUiState(false, false, it.errorMsg)
        }, true)
    }
    /**
     * Sends the same request as checkLocation but reports to updateDownLocationResult, so an
     * observer can tell which step the result belongs to.
     */
    fun checkdownLocation(data: InventoryRecord) {
        val map = HashMap<String, Any>()
        map["locationName"] = data.templocationName
        map["toLocationName"] = data.temptoLocationName
        map["quantity"] = data.tempquantity
        map["moveId"] = data.moveId
        requestNoCheck( {
            apiService.updateMoveDetails( map)
        }, {
            if (it.status == 200) {
                updateDownLocationResult.value = DataUiState(true, true)
            } else {
                updateDownLocationResult.value = DataUiState(false, false, it.message)
            }

        }, {

            updateDownLocationResult.value = DataUiState(false, false, it.errorMsg)
        }, true)
    }

    /**
     * Confirms the given moves for the cached warehouse. On failure it posts an empty
     * StockOutTransferSubmitResponse, so the data is never null.
     */
    fun confirm(strings: Array<String>) {
        requestNoCheck( {
            apiService.confirmInventoryMoved(CacheUtil.getWareHouse()!!.warehouseId, strings)
        }, {
            if (it.status == 200) {
                confirmData.value = DataUiState(true, it.data)
            } else {
                confirmData.value = DataUiState(false, StockOutTransferSubmitResponse(), it.message)
            }

        }, {

            confirmData.value = DataUiState(false, StockOutTransferSubmitResponse(), it.errorMsg)
        }, true)
    }
    /**
     * Cancels a move by its moveId and reports only success or failure.
     */
    fun cancelTransferOrder(data: InventoryRecord) {
        requestNoCheck( {
            apiService.cancelTransferOrder(data.moveId)
        }, {
            if (it.status == 200) {
                cancelOrderResult.value = DataUiState(true, true)
            } else {
                cancelOrderResult.value = DataUiState(false, false, it.message)
            }

        }, {

            cancelOrderResult.value = DataUiState(false, false, it.errorMsg)
        }, true)
    }
    /**
     * Any data in the response body is dropped. Observers only get whether the status was 200.
     */
    fun getTransferOrder(moveId: String) {
        requestNoCheck( {
            apiService.getTransferOrder(moveId)
        }, {
            if (it.status == 200) {
                getOrderResult.value = DataUiState(true, true)
            } else {
                getOrderResult.value = DataUiState(false, false, it.message)
            }

        }, {

            getOrderResult.value = DataUiState(false, false, it.errorMsg)
        }, true)
    }

    /**
     * Asks how much of the item for this customer can be used at the temp location. On failure 0
     * is posted without the error message, so only the success flag separates a failure from a
     * real zero.
     */
    fun checkTakeDownLocation(data: InventoryRecord) {
        val map = HashMap<String, Any>()
        map["locationName"] = data.templocationName
        map["itemId"] = data.itemId
        map["customerId"] = data.customerId
        request( {
            apiService.getLocationLeft(map)
        }, {
            downLocation.value = DataUiState(true, it.itemUsableQty)
        }, {
            downLocation.value = DataUiState(false, 0)
        }, true)
    }

}
