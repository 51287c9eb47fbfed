/*
 * Sends the login request for the launch screen and exposes its outcome as loginResult, which
 * callers observe after calling login.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.state.ResultState
import com.talnelin.pda.cwms.data.model.bean.User
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.StringUtil

class RequestLaunchViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<User>>()
    /**
     * desc   :发起登录请求
     */
    fun login(userAccount:String,userPaw:String,imageCode:String,serverImageCode:String) {
        request({
            // Clearing sits inside the request block, so the cached token changes only when the
            // request runs, just before the login call.
            CacheUtil.setToken("")
            getApiService().login(userAccount,  StringUtil.getSHA256(userPaw),imageCode,
            "password","PDA",serverImageCode) },loginResult,true,"正在登录中...")
    }
}
