// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.she.framework.core.base.fragment.BaseVmDbFragment
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.she.framework.core.network.AppException
import com.she.framework.core.network.BaseResponse
import com.she.framework.core.network.ExceptionHandle
import com.she.framework.core.state.ResultState
import com.she.framework.core.util.LogUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 显示页面状态，与 request 的 LiveData 形式配合使用：Loading 时显示加载框，Success/Error 时关闭
 * 加载框，再回调 onSuccess/onError
 */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: ((AppException) -> Unit)? = null,
    onLoading: (() -> Unit)? = null
) {
    when (resultState) {
        is ResultState.Loading -> {
            showLoading(resultState.loadingMessage)
            onLoading?.invoke()
        }
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError?.invoke(resultState.error)
        }
    }
}

/**
 * 请求并把结果放入 resultState：isShowDialog 时先放 Loading，成功（isSucces）放 Success(数据)，
 * 否则放 Error
 * @param block 请求体，在 IO 线程执行
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中..."
): Job {
    return viewModelScope.launch {
        try {
            if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
            val response = withContext(Dispatchers.IO) { block() }
            resultState.value = if (response.isSucces()) {
                ResultState.Success(response.getResponseData())
            } else {
                ResultState.Error(AppException(response.getResponseCode(), response.getResponseMsg()))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogUtils.debugInfo("request", e.toString())
            resultState.value = ResultState.Error(ExceptionHandle.handleException(e))
        }
    }
}

/**
 * 请求并校验结果：isSucces() 时把 getResponseData() 交给 success，否则以状态码和消息构造
 * AppException 交给 error；请求或 success 中的任何异常也转成 AppException 交给 error。
 * showLoading 与 isShowDialog 同义（调用处两种参数名都在用）。
 * @param block 请求体，在 IO 线程执行；success/error 在主线程回调
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
    showLoading: Boolean = isShowDialog
): Job {
    return requestNoCheck(block, { response ->
        if (response.isSucces()) {
            success(response.getResponseData())
        } else {
            throw AppException(response.getResponseCode(), response.getResponseMsg())
        }
    }, error, showLoading, loadingMessage)
}

/**
 * 请求不校验结果：把 block 的返回值原样交给 success；异常转成 AppException 交给 error。
 * showDialog/showLoading 与 isShowDialog、showLoadingMessage 与 loadingMessage 同义（调用处这些
 * 参数名都在用）。
 * @param block 请求体，在 IO 线程执行；success/error 在主线程回调
 */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = "请求网络中...",
    showDialog: Boolean = isShowDialog,
    showLoading: Boolean = showDialog,
    showLoadingMessage: String = loadingMessage
): Job {
    return viewModelScope.launch {
        if (showLoading) loadingChange.showDialog.value = showLoadingMessage
        try {
            val response = try {
                withContext(Dispatchers.IO) { block() }
            } finally {
                if (showLoading) loadingChange.dismissDialog.value = false
            }
            success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LogUtils.debugInfo("request", e.toString())
            error(ExceptionHandle.handleException(e))
        }
    }
}
