/*
 * Runs the stock-detail screen's server calls through apiService and publishes each outcome on its
 * own LiveData field, which the screen observes. Every method writes only to its matching field,
 * so results from different calls never mix. With requestNoCheck, the success callback gets the
 * whole response, which carries status, message and data. That is why the adjust and transfer
 * methods check status themselves. Each call passes true and a loading text to the base helper.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CustomerBean
import com.talnelin.pda.cwms.data.model.bean.InventoryListRsp
import com.talnelin.pda.cwms.data.model.bean.RecommandLocation
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryAdjust
import com.talnelin.pda.cwms.data.model.bean.ReqInventoryTransfer
import com.talnelin.pda.cwms.data.model.bean.StockRuleInfo
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState

class RequestStockDetailViewModel : BaseViewModel() {
    var customerListData = MutableLiveData<ListDataUiState<CustomerBean>>()
    var stockDataResult = MutableLiveData<ListDataUiState<InventoryListRsp.DataBean.RowsBean>>()
    var recomandLocation = MutableLiveData<DataUiState<RecommandLocation>>()
    var adjustResult = MutableLiveData<DataUiState<String>>()
    var transferResult = MutableLiveData<DataUiState<String>>()
    var ruleResult = MutableLiveData<DataUiState<StockRuleInfo>>()

    /**
     * 实体货主
     */
    fun getCustomerList() {
        // If the response has null data, customerListData is left unchanged, so observers get no
        // event at all.
        requestNoCheck(block = { apiService.getCustomerList() }, success = {
            it.data?.let {
                customerListData.value = ListDataUiState(
                    isSuccess = true,
                    listData = it
                )
            }
        }, error = {
            customerListData.value = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg.toString(),
                listData = arrayListOf()
            )
        }, true, "数据请求中......")
    }

    /**
     * 查询货品库存列表
     */
    fun searchList(req: Map<String, Any>) {
        request({ apiService.itemStockList(req) }, { it ->
            stockDataResult.value = ListDataUiState(
                isSuccess = true,
                listData = it.rows
            )
        }, {
            // The failure state still carries an empty list, so an observer can clear its list
            // without a null check; no error text is passed here.
            stockDataResult.value = ListDataUiState(
                isSuccess = false,
                listData = arrayListOf()
            )
        }, true, "数据请求中......")
    }

    /**
     * 智能推荐库位
     */
    fun recomandLocation(id: String, num: String) {
        // The quantity is sent as the given string, not parsed to a number, under the keys id and
        // quantity.
        val requestr = hashMapOf<String,Any>()
        requestr["id"] =id
        requestr["quantity"] =num
        request({ apiService.locMoveRecommend(requestr) }, {
            recomandLocation.value = DataUiState(
                isSuccess = true,data=it
            )
        }, {
            // On failure an empty RecommandLocation is posted, so observers always receive a
            // non-null data object.
            recomandLocation.value = DataUiState(
                isSuccess = false,
                data = RecommandLocation(),
                errorMsg = it.errorMsg.toString()
            )
        }, true, "数据请求中......")
    }


    /**
     * 库存调整
     */
    fun inventoryAdjust(id: String, req: ReqInventoryAdjust) {
        requestNoCheck({ apiService.inventoryAdjust(id, req) }, { it ->
            if (it.status != 200) {
                // Any status other than 200 posts a failure with the server message, and the
                // method does not return here. For example, status 500 with null data ends with
                // this failure. Status 500 with non-null data is then overwritten by the success
                // below.
                adjustResult.value = DataUiState(
                    isSuccess = false, data = "", errorMsg = it.message.toString()
                )
            }
            // Success is judged only by data being non-null. The posted data is an empty string,
            // since observers only need the flag.
            it.data?.let {
                adjustResult.value = DataUiState(
                    isSuccess = true, data = ""
                )
            }

        }, {
            adjustResult.value = DataUiState(isSuccess = false, data = "", errorMsg = it.errorMsg)
        }, true, "数据请求中......")
    }

    /**
     * 库存移动
     */

    fun inventoryTransfer(req: ReqInventoryTransfer) {
        requestNoCheck({ apiService.moveStocks(req) }, { it ->
            if (it.status != 200) {
                // Follows the same rules as inventoryAdjust: a non-200 status posts a failure, and
                // non-null data then posts success.
                transferResult.value = DataUiState(
                    isSuccess = false, data = "", errorMsg = it.message.toString()
                )
            }
            it.data?.let {
                transferResult.value = DataUiState(
                    isSuccess = true, data = ""
                )
            }

        }, {
            transferResult.value = DataUiState(isSuccess = false, data = "", errorMsg = it.errorMsg)
        }, true, "数据请求中......")

    }

    //获取库存的规则
    fun getRuleInfo(rowsBean: InventoryListRsp.DataBean.RowsBean) {
        val requestr = hashMapOf<String, Any>()
        // Values are converted with toString, so a null field is sent as the text "null" rather
        // than being left out.
        requestr["tenantId"] = rowsBean.tenantId.toString()
        requestr["warehouseId"] = rowsBean.warehouseId.toString()
        requestr["customerId"] = rowsBean.customerId.toString()
        request({ apiService.getRuleInfo(requestr) }, {
            ruleResult.value = DataUiState(
                isSuccess = true,
                data = it
            )
        }, {
            // A default StockRuleInfo is posted on error, so observers reading data never see
            // null.
            ruleResult.value = DataUiState(
                isSuccess = false,
                data = StockRuleInfo(),
                errorMsg = it.errorMsg
            )
        }, true, "数据请求中......")
    }
}
