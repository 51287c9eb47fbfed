/*
 * Loads the pick containers that can be bound and binds a scanned container to an order, posting
 * each result to LiveData as a DataUiState. A successful scan starts the bind call at once, so for
 * one scan scanPickContainerData updates before bindPickContainerData. On failure, a state is
 * posted with an empty payload and the error message.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.ext.requestNoCheck
import com.talnelin.pda.cwms.data.model.bean.PickContainer
import com.talnelin.pda.cwms.data.model.bean.PickContainerListResponse
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState

class RequestContainerViewModel : BaseViewModel() {
    val pickContainerListData = MutableLiveData<DataUiState<PickContainerListResponse>>()
    // 待绑定的所有容器列表
    var pickContainerList = mutableListOf<PickContainer>()
    /**
     * Display labels that run parallel to pickContainerList: the entry at each index labels the
     * row at the same index, and all labels are rebuilt on each successful load.
     */
    var pickContainerCodeList = mutableListOf<String>()
    // 扫描容器
    var scanPickContainerData = MutableLiveData<DataUiState<PickContainer>>()
    // 拣货容器做绑定
    var bindPickContainerData = MutableLiveData<DataUiState<String>>()

    fun getPickContainerListData_2() {
        request(
            {getApiService().getPickContainerList()},
            { it->
                val state = DataUiState(true, it)
                // Cleared before refilling so that repeated loads do not add duplicate labels.
                pickContainerCodeList.clear()
                for (item in it.rows) {
                    pickContainerCodeList.add("拣货车 ${item.containerCode}")
                }
                pickContainerList = it.rows
                // Posted last, so observers already see the updated pickContainerList and labels.
                pickContainerListData.value = state
            },
            {
                // On failure both lists keep their earlier contents; only the LiveData gets an
                // empty response with total 0.
                pickContainerListData.value = DataUiState(false, PickContainerListResponse( total = 0, rows = mutableListOf()), errorMsg = it.errorMsg)
            },
            true
        )
    }

    fun scanPickContainer(scanPickContainer:String="", currOccupyOrderId:String, pickType:String) {
        val params = HashMap<String, Any>()
        params["containerCode"] = scanPickContainer
        request(
            {getApiService().scanPickContainer(params)},
            {
                scanPickContainerData.value = DataUiState(true, it)
                // Binds with the container code that the server returned, not the scanned string.
                bindPickContainer(it.containerCode, currOccupyOrderId, pickType)
            },
            {
                scanPickContainerData.value = DataUiState(false, PickContainer(), errorMsg = it.errorMsg)
            },
            true,
            "数据请求中......"
        )
    }

    /**
     * 拣货容器做绑定
     */
    fun bindPickContainer(containerCode:String, currOccupyOrderId:String, pickType: String) {
        val params = HashMap<String, Any>()
        params["containerCode"] = containerCode
        params["currOccupyOrderId"] = currOccupyOrderId
        // workModel is sent only when pickType is "1"; any other value leaves the key out.
        if (pickType == "1") {
            params["workModel"] = "1"
        }
        requestNoCheck(
            {getApiService().bindPickContainer(params)},
            {
                // This callback checks the status itself: 200 posts the bound code, and any other
                // status posts the server message.
                if (it.status == 200) {
                    bindPickContainerData.value = DataUiState(true, containerCode)
                } else {
                    bindPickContainerData.value = DataUiState(false, "", errorMsg = it.message)
                }
            },
            {
                bindPickContainerData.value = DataUiState(false, "", errorMsg = it.errorMsg)
            },
            true,
            "拣货容器绑定中......"
        )
    }
}
