// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.network

/**
 * 自定义错误信息异常：errCode 为服务器的状态码（或网络错误码），errorMsg 为给用户看的提示
 */
class AppException(
    var errCode: Int,
    error: String?,
    var errorLog: String? = error,
    val throwable: Throwable? = null
) : Exception(error, throwable) {

    var errorMsg: String = error ?: "请求失败，请稍后再试"
}
