/*
 * Drives the login screen's requests: getImageAuthCode puts a fetched image code into
 * imageCodeResult, and login sends the account, hashed password, typed image code and server image
 * code, putting the outcome into loginResult.
 */
package com.talnelin.pda.cwms.viewmodel.request

import androidx.lifecycle.MutableLiveData
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.ext.request
import com.she.framework.core.state.ResultState
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.data.model.bean.ImageAuthCodeResponse
import com.talnelin.pda.cwms.data.model.bean.User
import com.talnelin.pda.cwms.network.getApiService
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.StringUtil

class RequestLoginViewModel : BaseViewModel() {
    var loginResult = MutableLiveData<ResultState<User>>()
    var imageCodeResult = MutableLiveData<ResultState<ImageAuthCodeResponse>>()

    var userInfoDataState = MutableLiveData<ApiResponse<User>>()

    /**
     * desc   :发起登录请求
     */
    fun login(userAccount: String, userPaw: String, imageCode: String, serverImageCode: String) {
        request(
            {
                // Cleared inside the request block, so the cached token changes only when the
                // request runs, right before the login call.
                CacheUtil.setToken("")
                getApiService().login(
                    userAccount,
                    StringUtil.getSHA256(userPaw),
                    imageCode,
                    "password",
                    "PDA",
                    serverImageCode
                )
            }, loginResult, true, "正在登录中..."
        )
    }

    /*
    * desc ：获取验证码请求
    **/
    fun getImageAuthCode() {
        request({ getApiService().getImageCode() }, imageCodeResult, true)
    }
}
