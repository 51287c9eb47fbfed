package com.talnelin.pda.cwms.viewmodel.request

import com.blankj.utilcode.util.ToastUtils
import com.talnelin.pda.cwms.data.model.bean.ApiResponse
import com.talnelin.pda.cwms.util.CacheUtil

internal fun updateOperationConfigResult(response: ApiResponse<Any>, hide: Boolean) {
    // Only status 200 counts as success; any other status shows the server message as a toast.
    when (response.status) {
        200 -> {
            // Store the flag in the cached user only when it has an operation config
            CacheUtil.getUser()?.run {
                operationConfig?.let {
                    it.hidePickTaskList = hide
                    // Assigned back so the CacheUtil.getUser() setter receives the changed user.
                    CacheUtil.setUser(this)
                }
            }
        }

        else ->ToastUtils.showShort(response.message)
    }
}
