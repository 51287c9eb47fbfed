/*
 * Fetches notification messages since the cached last time stamp and posts them to
 * notifyMessageData.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.talnelin.pda.cwms.data.model.bean.NotifyMessages
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.network.stateCallback.ListDataUiState
import com.talnelin.pda.cwms.util.CacheUtil
import java.util.HashMap

class RequestMainViewModel : BaseViewModel() {

    //通知消息
    var notifyMessageData = MutableLiveData<ListDataUiState<NotifyMessages>>()

    //获取通知消息
    fun getNotifyMessages() {
        val map = HashMap<String, Any>()
        // Sent as lastTimeStamp in the request map; nothing here updates the cached value.
        map["lastTimeStamp"] = CacheUtil.getLastTimeStamp()
        request({ getApiService().getNotifyMessages(map) }, {
            notifyMessageData.value = ListDataUiState(isSuccess = true, listData = it)
        }, {
            // On failure an empty list is posted, with isSuccess still true, so observers see no
            // messages rather than an error.
            notifyMessageData.value = ListDataUiState(isSuccess = true, listData = arrayListOf())
        }, false)
    }
}
