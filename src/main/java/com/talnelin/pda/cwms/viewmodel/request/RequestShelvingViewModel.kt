/*
 * Builds request maps for the shelving screens, sends them through the API service with the shared
 * request helper, and publishes each outcome as a DataUiState on its own LiveData. List queries go
 * to shelvingListData and shelvingGoodsListData, a submission to shelvingSubmitData, and a
 * location check to locationResult. The methods share no state besides these fields, so they can
 * be called in any order.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsList
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsResponse
import com.talnelin.pda.cwms.data.model.bean.ShelvingResponse
import com.talnelin.pda.cwms.data.model.bean.ShelvingSubmitResponse
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestShelvingViewModel : BaseViewModel() {

    //商品收货list
    var shelvingListData = MutableLiveData<DataUiState<ShelvingResponse>>()
    /**
     * Holds the goods lines of one receipt, filled by getShelvingGoodsList.
     */
    var shelvingGoodsListData = MutableLiveData<DataUiState<ShelvingGoodsResponse>>()
    //提交商品
    var shelvingSubmitData = MutableLiveData<DataUiState<ShelvingSubmitResponse>>()
    //校验库位
    var locationResult = MutableLiveData<DataUiState<String>>()


    //商品收货list
    fun getShelvingList(
        curPage: Int, isScanSearch: Boolean = false,
        curType: Int, receiptId: String, likeCustReffId: String
    ) {
        val request = HashMap<String, Any>()
        // A scan search always asks for page 1 and ignores curPage. It sends orderType as an empty
        // string unless the case below replaces it.
        if (isScanSearch) {
            //需要保持属性（扫描接驳类型/扫描单号），其它的参数因为接口限制；给他传递空字符串进去
            request["page"] = "1"
            request["orderType"] = ""
            //接驳类型
            when (curType) {
                0 -> request["receiptId"] = receiptId
                1 -> request["likeCustReffId"] = likeCustReffId
                2 -> request["itemCode"] = receiptId
                3 -> request["barCode"] = receiptId
                4 -> {
                    request["expressCode"] = receiptId
                    request["orderType"] = "THRK"
                }
            }
        } else {
            //分页数不一样
            request["page"] = curPage.toString()
        }
        // Every list query, scan or paged, sends these status filters, the page size of 20 and the
        // isPda flag.
        request["moreReceiptStatus"] = "2000002,2000003"
        request["moreShelveStatus"] = "2000102,2000101"
        request["limit"] = "20"
        request["isPda"] = "1"

        request(
            { getApiService().getShelvingList(request) },
            {
                val state = DataUiState(true, it)
                shelvingListData.value = state
            },
            {
                // A failed list request still publishes a true flag, with an empty
                // ShelvingResponse.
                val state = DataUiState(true, ShelvingResponse())
                shelvingListData.value = state
            },
            true,
            "数据请求中......"
        )
    }

    //商品收货list
    fun getShelvingGoodsList(curPage: Int, receiptId: String, itemCode: String) {
        val request = HashMap<String, Any>()
        request["page"] = curPage.toString()
        request["receiptId"] = receiptId
        // Goods lines come 100 per page, filtered by the scanned item code.
        request["limit"] = "100"
        request["isPda"] = "1"
        request["scanItemCode"] = itemCode
        request(
            { getApiService().getShelvingGoodsList(request) },
            {
                val state = DataUiState(true, it)
                shelvingGoodsListData.value = state
            },
            {
                val state = DataUiState(true, ShelvingGoodsResponse())
                shelvingGoodsListData.value = state
            },
            true,
            "数据请求中......"
        )
    }

    //提交上架
    fun submit(receiptId: String, list: HashMap<String, Any>) {
        request(
            { getApiService().quickSubmit(receiptId, list) },
            {
                val state = DataUiState(true, it)
                shelvingSubmitData.value = state
            },
            {
                // Unlike the list methods, a failed submission publishes a false flag with an
                // empty response.
                val state = DataUiState(false, ShelvingSubmitResponse())
                shelvingSubmitData.value = state
            },
            true,
            "数据请求中......"
        )
    }

    //校验库位，成功时回传库位名
    fun checkLocation(item: ShelvingGoodsList, location: String) {
        val request = HashMap<String, Any>()
        request["itemId"] = item.itemId
        // initNum is sent as the quantity to shelve, converted to text.
        request["toShelveQuantity"] = item.initNum.toString()
        request["normalFlag"] = item.normalFlag
        request["productDate"] = item.productDate
        request["lotNumber"] = item.lotNumber
        request["locationName"] = location
        request["customerId"] = item.customerId
        request(
            { getApiService().checkLocation(request) },
            {
                // On success this publishes the location text the caller passed in, not a server
                // value.
                val state = DataUiState(true, location)
                locationResult.value = state
            },
            {
                // On failure this publishes a false flag, an empty string and the error message.
                val state = DataUiState(false, "", it.errorMsg)
                locationResult.value = state
            },
            true,
            "数据请求中......"
        )
    }

}
