/*
 * Drives a handover screen's network calls. Each method fills a parameter map, runs one apiService
 * call through the framework's request helper and posts a DataUiState to its own LiveData. Success
 * carries the response and the caller's isScanSearch flag; failure carries an empty placeholder
 * plus the error message. The three LiveData fields are independent. getHandOverDataList reads its
 * input from a HandOverDetailResponse, the same type that handOverDetailResponse carries.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailListResponse
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailResponse
import com.talnelin.pda.cwms.data.model.bean.PickTaskDataListResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

import me.hgj.jetpackmvvm.demo.app.util.DatetimeUtil

class RequestHandOverViewModel : BaseViewModel() {

    /**
     * Observers should read isSuccess before trusting data, since failures also post a non-null
     * value.
     */
    val pickTaskDataListData = MutableLiveData<DataUiState<PickTaskDataListResponse>>()
    val handOverDetailResponse = MutableLiveData<DataUiState<HandOverDetailResponse>>()
    val handOverDetailListResponse = MutableLiveData<DataUiState<ArrayList<HandOverDetailListResponse>>>()


    /**
     * 拣货任务
     * @param page Int
     * @param isScanSearch Boolean
     */
    fun requestHandOverList(page : Int,
                           isScanSearch: Boolean = false) {
        // Most filters are sent as strings, but entityType and handoverOperateMark go as Int
        // values, so the map is typed String to Any.
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["morePickStatus"] = "2020004"
        map["moreCheckStatus"] = "3"
        map["dataSources"] = "data"
        map["limit"] = "20"
        map["morePolicyType"] = "1"
        map["entityType"] = 3
        map["handoverOperateMark"] = 0
        // The start-time filter is whatever DatetimeUtil.getdayBefore() returns, turned into its
        // string form.
        map["startTime"] = DatetimeUtil.getdayBefore().toString()
        request({ apiService.pickList(map) }, {
            pickTaskDataListData.value =
                DataUiState(isSuccess = true, data = it, isScanSearch = isScanSearch)
        }, {
            // On failure the observer still gets non-null data, an empty response with a zero
            // count, so list code can read it without a null check. isScanSearch is left at its
            // default here.
            pickTaskDataListData.value =  DataUiState(
                isSuccess = false,
                data = PickTaskDataListResponse(0, ArrayList()),
                errorMsg = it.errorMsg
            )
        },isShowDialog = true,loadingMessage = "数据请求中......")
    }


    /**
     * Unlike the other two calls, this passes isShowDialog = false, so no loading dialog appears
     * while the lookup runs.
     */
    fun getHandOverByCode(pickListId : String = "",isScanSearch: Boolean = false)
    {
        val map = HashMap<String, Any>()
        map["pickIdOrExpressCode"] = pickListId
        request({ apiService.getHandOverByCode(map)}, {
            handOverDetailResponse.value =
                DataUiState(isSuccess = true, data = it,isScanSearch = isScanSearch)
        }, {
            // On failure the placeholder has a zero count, empty lists and empty strings, so
            // observers read no nulls from data.
            handOverDetailResponse.value = DataUiState(
                isSuccess = false,
                data = HandOverDetailResponse(0, ArrayList(), ArrayList(), ArrayList(), "", "", ArrayList()),
                errorMsg = it.errorMsg
            )
        },isShowDialog = false,loadingMessage = "数据请求中......")
    }

    fun getHandOverDataList(data: HandOverDetailResponse,weight: String,
                            packageMaterial: String,method : String,isScanSearch: Boolean = false)
    {
        val map = HashMap<String, Any>()
        map["isLogisticsMixed"] = true
        map["method"] = method
        map["packingOrderVOList"] = data.packingOrderVOList
        map["logisIdAndHandoverNumList"] = data.logisIdAndHandoverNumList
        // Weight fields are added only when weight is non-empty. For example, weight "" sends just
        // the four keys set above. packageMaterial is sent under two keys.
        if (!TextUtils.isEmpty(weight))
        {
            map["weight"] = weight
            map["packageMaterial"] = packageMaterial
            map["packageMaterialCode"] = packageMaterial
        }
        request({ apiService.getHandOverDataList(map) }, {
            handOverDetailListResponse.value =
                DataUiState(isSuccess = true, data = it,isScanSearch = isScanSearch)
        }, {
            // On failure an empty list is posted, so code iterating data simply sees no rows.
            handOverDetailListResponse.value =  DataUiState(
                isSuccess = false,
                data = ArrayList<HandOverDetailListResponse>(),
                errorMsg = it.errorMsg
            )
        },isShowDialog = true,loadingMessage = "数据请求中......")
    }


}
