/*
 * Serves the return-goods screens: each public method starts a call through the framework's
 * request helper with a loading dialog and posts the outcome as a DataUiState on its own LiveData.
 * Every failure path posts a placeholder bean or list with the flag false, so observers still
 * receive a value. Before posting a scanned item, checkBarCode refills customerNameList.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.DefectiveReason
import com.talnelin.pda.cwms.data.model.bean.RequestReturnBean
import com.talnelin.pda.cwms.data.model.bean.ReturnBean
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean
import com.talnelin.pda.cwms.data.model.bean.ScanTakingListResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestReturnViewModel: BaseViewModel() {

    var requestCode = "RequestReturnViewModel"
    var key = ""
    var data = "list"

    var type: String = "0"

    val scanTakingData = MutableLiveData<DataUiState<ScanTakingListResponse>>()

    /**扫描单号*/
    val itemCheckData = MutableLiveData<DataUiState<ReturnGoodsBean>>()
    /**提交*/
    val submitResult = MutableLiveData<DataUiState<ReturnBean>>()
    /**缺陷原因列表*/
    var reasonList :MutableLiveData<DataUiState<ArrayList<DefectiveReason>>> = MutableLiveData()
    /**存入的客户名称集合*/
    var customerNameList: MutableList<String> = arrayListOf()

    /**
     * 验证条码
     * @param barcode String
     */
    fun checkBarCode(barcode: String) {
        // Needs a cached warehouse first, since the non-null assertion throws otherwise.
        request(
            { apiService.getItemInfoV2(barcode,"1",CacheUtil.getWareHouse()!!.warehouseId) },
            {
                // Cleared before filling so names from an earlier scan don't pile up, and filled
                // before posting so observers read the current item's customers.
                customerNameList.clear()
                it.returnCustomerDTOList.forEach { dto ->
                    customerNameList.add(dto.customerName)
                }
                itemCheckData.value = DataUiState(true, it)
            },
            {itemCheckData.value = DataUiState(false, ReturnGoodsBean(""), it.errorMsg)},
            isShowDialog = true, loadingMessage = "数据请求中......"
        )
    }
    fun getReturnList(barcode: String, curPage: Int) {
        // Values go in as strings, page included, and the order type and both receipt statuses are
        // fixed filters, with the statuses sent as one comma-separated value.
        val map = HashMap<String, Any>()
        map["page"] = curPage.toString()
        map["isPda"] = "1"
        map["expressCode"] = barcode
        map["orderType"] = "THRK"
        map["moreReceiptStatus"] = "2000001,2000002"
        request(
            { apiService.receiveList(map) },
            {
                scanTakingData.value = DataUiState(true, it)
            },
            {
                // The placeholder keeps the server's error code with an empty list.
                scanTakingData.value = DataUiState(false,
                    ScanTakingListResponse(it.errCode, arrayListOf()), it.errorMsg)
            },
            isShowDialog = true, loadingMessage = "数据请求中......"
        )
    }

    fun submit(data: RequestReturnBean){
        request(
            { apiService.completeReturn(data)  },
            {
                submitResult.value = DataUiState(true,it)
            },
            { submitResult.value = DataUiState(false, ReturnBean(),it.errorMsg)  },
            isShowDialog = true, loadingMessage = "数据请求中......"
        )
    }

    /**
     * 获取缺陷原因列表
     */
    fun getReasonList_2(){
        // An empty map sends no filters.
        val map = HashMap<String, Any>()
        request({ apiService.getDefectiveReasonList(map) },
            {
                reasonList.value = DataUiState(true, it)
            },
            {
                // Failure posts an empty list with no error message.
                reasonList.value = DataUiState(false, arrayListOf())
            },
            isShowDialog = true, loadingMessage = "数据请求中......"
        )
    }
}
