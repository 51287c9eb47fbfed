// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Turns any exception thrown by a request into an AppException with a message for the user.
 */
object ExceptionHandle {

    fun handleException(e: Throwable?): AppException = when (e) {
        is AppException -> e
        is HttpException -> AppException(e.code(), "网络连接错误，请稍后重试", e.message(), e)
        is JsonParseException, is JSONException, is MalformedJsonException ->
            AppException(1001, "解析错误，请稍后再试", e.message, e)
        is SocketTimeoutException -> AppException(1006, "网络连接超时，请稍后重试", e.message, e)
        is ConnectException, is UnknownHostException ->
            AppException(1002, "网络连接错误，请稍后重试", e.message, e)
        is SSLException -> AppException(1004, "证书出错，请稍后再试", e.message, e)
        else -> AppException(1000, "请求失败，请稍后再试", e?.message, e)
    }
}
