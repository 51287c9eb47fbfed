/*
 * Loads pages of replenishment tasks and claims or releases a single task through apiService,
 * posting each outcome as a DataUiState to one of two LiveData fields. Both calls go through the
 * base class's request helper, which takes one callback for success and one for failure. Failures
 * are posted too, with isSuccess false, so observers see every call end.
 */
package com.talnelin.pda.cwms.viewmodel.request

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.ItemInfoBean
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskDataResponse
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskListDataResponse
import com.talnelin.pda.cwms.data.model.bean.RequestRecipientsParameter
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil

class ReplenishmentViewModel : BaseViewModel() {

    //补货任务列表数据
    val listPageData = MutableLiveData<DataUiState<ReplenishTaskDataResponse>>()

    //是否领取成功或者取消领取成功
    var getOrRevokeTaskResponse = MutableLiveData<DataUiState<Boolean>>()



    /**
     * 分页获取补货任务列表，type 为 0 时按批次号查询，否则按货品编码查询
     */
    fun getReplenishTaskPageList(
        page: Int,
        keyWord: String,
        type: Int
    ) {
        // Every value is sent as a string: pages hold a fixed 20 rows, and the status and type
        // filters are fixed codes.
        val map = HashMap<String, Any>()
        map["page"] = page.toString()
        map["limit"] = 20.toString()
        map["moreStatus"] = "2041001,2041004"
        map["type"] = 2.toString()

        // Only type 0 searches by lot number; any other value searches by item code. The keyword
        // is sent even when empty.
        if (type == 0) {
            map["replLotNum"] = keyWord
        } else {
            map["itemCode"] = keyWord
        }
        request(
            { apiService.replenishTaskListData(map) },
            {

                // Rows after page 1 are copied into a new list with the same contents, so page 2
                // with 20 rows posts a fresh list of those 20. Earlier pages are not merged in
                // here.
                it.rows = if (page == 1) it.rows else ArrayList<ReplenishTaskListDataResponse>().apply { addAll(it.rows) }

                val pageData = DataUiState(
                    isSuccess = true,
                    data = it
                )
                listPageData.value = pageData
            },
            {
                // A failure posts an empty response; a null message becomes the text "null".
                val pageData = DataUiState(
                    isSuccess = false,
                    data = ReplenishTaskDataResponse(),
                    errorMsg = it.message.toString()
                )
                listPageData.value = pageData
            }, true, "数据请求中......"
        )
    }

    /**
     * 领取任务或者取消领取
     */
    fun getOrRevokeTask(
        action:Int,
        item: ReplenishTaskListDataResponse
    ) {
        val requestData = RequestRecipientsParameter()
        val headFormVo = ItemInfoBean(item.itemCode,item.tenantId,item.warehouseId,
            item.customerId,item.type,action)
        requestData.list.add(headFormVo)
        // With no cached user, the id and name are sent as empty strings.
        requestData.recipientId = CacheUtil.getUser()?.userId ?: ""
        requestData.recipients= CacheUtil.getUser()?.userName ?: ""



        request(
            { apiService.updateRecipients(requestData) },
            {
                val pageData = DataUiState(
                    isSuccess = true,
                    data = true
                )
                getOrRevokeTaskResponse.value = pageData
            },
            {
                Log.d("TAGG", it.errorMsg)
                // The error text is only logged; observers get false with no message.
                val pageData = DataUiState(
                    isSuccess = false,
                    data = false
                )
                getOrRevokeTaskResponse.value = pageData
            }, true
        )
    }




}
