/*
 * Fetches the current user's return records for today and publishes them to observers. The query
 * goes through the framework request helper. On success the rows are copied into
 * returnEntryDataList, then a success DataUiState is posted on returnEntryData. On failure an
 * unsuccessful state carrying the error message is posted instead.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.network.AppException
import com.talnelin.pda.cwms.data.model.bean.HistoryReturnEnterResponse
import com.talnelin.pda.cwms.data.model.bean.ReturnEntryResponse
import com.talnelin.pda.cwms.network.apiService
import com.talnelin.pda.cwms.network.stateCallback.DataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.DateUtil

class RequestHistoryReturnEnterViewModel : BaseViewModel() {
    var returnEntryData: MutableLiveData<DataUiState<HistoryReturnEnterResponse>> =
        MutableLiveData()


    /**
     * Filled before the success state is posted, so observers can read it when notified.
     */
    var returnEntryDataList: ArrayList<ReturnEntryResponse> = ArrayList()

    /**
     * 获取历史退货数据
     */
    fun getHistoryReturnExpressData() {
        // Both the creation and update windows run from the first to the last second of the
        // current day, and a cached user must exist because the user lookup is force-unwrapped.
        val params = HashMap<String, Any>().apply {
            //运单开始创建时间
            this["startCrtTime"] = DateUtil.getCurrentDate("yyyy-MM-dd") + " 00:00:00"
            //运单结束创建时间
            this["endCrtTime"] = DateUtil.getCurrentDate("yyyy-MM-dd") + " 23:59:59"
            //运单开始更新时间
            this["orStartUpdTime"] = DateUtil.getCurrentDate("yyyy-MM-dd") + " 00:00:00"
            //运单结束更新时间
            this["orEndUpdTime"] = DateUtil.getCurrentDate("yyyy-MM-dd") + " 23:59:59"
            //操作人员id
            this["crtUserId"] = CacheUtil.getUser()!!.userId
            //分页条数
            this["limit"] = 0
        }

        request(
            { apiService.getHistoryReturnExpress(params) },
            {
                val state = DataUiState(true, it)
                // A null or empty result leaves the previous rows in the list, but the success
                // state is still posted.
                if (it.rows != null && it.rows!!.size > 0) {
                    returnEntryDataList.clear()
                    returnEntryDataList.addAll(it.rows!!)
                }
                returnEntryData.value = state

            },
            { it: AppException ->
                val state = DataUiState(
                    false,
                    HistoryReturnEnterResponse(),
                    it.errorMsg
                )
                // The failure state carries an empty response rather than null.
                returnEntryData.value = state
            },
            true, "数据请求中......"
        )
    }
}
