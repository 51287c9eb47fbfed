/*
 * ViewModel behind a quick-pick detail screen that loads pending pick lines, submits picked
 * quantities, fetches cancelled orders and checks whether the current user may take a pick. Each
 * method builds a JsonObject or map, calls apiService through request or requestNoCheck, and
 * writes the success or failure result to its own LiveData for the screen to observe. dataList is
 * only assigned after a successful line load.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.callback.databind.IntObservableField
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.CancleOrderResponse
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.data.model.bean.LastPickTaskDataListResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.network.stateCallback.UiState
import com.talnelin.pda.cwms.util.CacheUtil

class RequestB2BQuickPickDetailViewModel : BaseViewModel() {

    /**
     * Sum of expectQty over the rows of the last successful load, for example rows of 3 and 5 give
     * 8; a failed load leaves it unchanged.
     */
    var pickTotal = 0

    val canceledData = MutableLiveData<DataUiState<CancleOrderResponse>>()

    var checkReceivePick: MutableLiveData<DataUiState<Boolean>> = MutableLiveData()

    val pickDetailDataListData = MutableLiveData<DataUiState<LastPickTaskDataListResponse?>>()

    val pickSubmitUiStateData = MutableLiveData<UiState>()

    var pickedCount = IntObservableField()

    /**
     * Reading this before the first successful load throws UninitializedPropertyAccessException;
     * after a load it refers to the response's own rows list.
     */
    lateinit var dataList : MutableList<LastPickDetailList>

    /**
     * 上次提货/分货数据查询
     * @param pickListId 拣货id
     */
    fun requestLastPickListData(pickListId: String,pickType : String) {
        val params = JsonObject()
        // Asks for status "0" lines, page 1 with a limit of 50.
        params.addProperty("pickStatus", "0")
        params.addProperty("pickId", pickListId)
        params.addProperty("page", "1")
        params.addProperty("limit", "50")
        request(
            {
                apiService.pickAndDivideDetail(params)
            },
            {
                // Reset before summing so that repeated loads do not add onto the previous total.
                pickTotal = 0
                it.rows.forEach loop@{ item->
                    pickTotal += item.expectQty
                }
                // setValue notifies active observers immediately, before dataList is reassigned
                // below, so an observer reading dataList here sees the previous list or throws on
                // the first load.
                pickDetailDataListData.value = DataUiState(true, it)
                dataList = it.rows
            },
            {
                // Failure still posts a non-null empty response, so observers can read the count
                // and rows without null checks.
                pickDetailDataListData.value =
                    DataUiState(false, LastPickTaskDataListResponse(0, arrayListOf()), it.errorMsg)
            },
            true
        )
    }

    /**
     * 提交拣货结果
     * */
    fun pickSubmit(pickId: String, submitList: List<LastPickDetailList>) {
        val jsonObject = JsonObject()
        val jsonArray = JsonArray()
        // If no user is cached, the id and name are stored as JSON null.
        jsonObject.addProperty("operUserId", CacheUtil.getUser()?.userId)
        jsonObject.addProperty("operUserName",  CacheUtil.getUser()?.userName)
        jsonObject.addProperty("pickId", pickId)
        jsonObject.addProperty("pickSubmitFromPda",  "PDA")
        submitList.forEach {
            val pickItem = JsonObject()
            pickItem.addProperty("normalFlag", it.normalFlag)
            // The picked amount is sent as "quantity"; an empty submitList sends an empty array.
            pickItem.addProperty("quantity", it.actualPickQty)
            pickItem.addProperty("itemId", it.itemId)
            pickItem.addProperty("id", it.id)
            jsonArray.add(pickItem)
        }
        jsonObject.add("pickSubmitItemDTOList", jsonArray)
        // pickModel comes from the cache, not from any argument.
        jsonObject.addProperty("pickModel", CacheUtil.getPickType());
        request(
            {
                apiService.pickFinishSubmit(jsonObject)
            },
            {
                pickSubmitUiStateData.value = UiState(true, successMsg = "提交成功")
            },
            {
                pickSubmitUiStateData.value = UiState(false, errorMsg = it.errorMsg)
            },
            true
        )
    }

    /**
     * 获取被取消的数据
     */
    fun getCanceledList(pickId: String) {
        val map = HashMap<String, Any>()
        map["page"] = "1"
        map["pickId"] = pickId
        map["limit"] = "50"
        map["isPda"] = "1"

        request(
            {
                apiService.getCancelOrderInfoByPickId(map)
            },
            {
                canceledData.value = DataUiState(true, it)
            },
            {
                canceledData.value = DataUiState(false, CancleOrderResponse(0, arrayListOf()), it.errorMsg)
            },
            true,"数据请求中......"
        )
    }

    //检查用户是否可以接单
    fun checkUserReceivePick(pickId: String) {
        val map = HashMap<String, Any>()
        map["pickId"] = pickId
        // With no cached user, the null id becomes the text "null", so the check is still sent.
        map["pickUserId"] = CacheUtil.getUser()?.userId.toString() + ""
        requestNoCheck(
            {
                apiService.checkUserReceivePick(map)
            },
            {
                // requestNoCheck hands over the raw response, so status 200 is tested here; any
                // other status posts false with the server message.
                if (it.status == 200) {
                    checkReceivePick.value = DataUiState(true, true)
                } else {
                    checkReceivePick.value = DataUiState(false, false, it.message)
                }
            }, {
                checkReceivePick.value = DataUiState(false, false, it.errorMsg)
            }, true,"数据处理中......"
        )
    }
}
