/*
 * Wraps LoadSir to switch a page between states. loadServiceInit registers a view with the default
 * LoadSir and starts on the content. The show functions switch the LoadService to the loading,
 * empty or error callback layout. The JvmName variants expose the same calls as plain functions
 * that take the service as an argument.
 */
package com.talnelin.pda.cwms.ext

import android.view.View
import android.widget.TextView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.weight.loadCallBack.EmptyCallback
import com.talnelin.pda.cwms.weight.loadCallBack.ErrorCallback
import com.talnelin.pda.cwms.weight.loadCallBack.LoadingCallback

/**
 * 给 view 注册 LoadSir，点击错误/空视图时回调 callback；注册后先显示内容
 */
@JvmName("loadServiceInitOf")
fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
    // The lambda is LoadSir's reload listener, which is how a tap on the error or empty view
    // reaches callback.
    val loadsir: LoadService<Any> = LoadSir.getDefault().register(view) {
        callback.invoke()
    }
    loadsir.showSuccess()
    return loadsir
}

fun View.loadServiceInit(callback: () -> Unit): LoadService<Any> {
    return loadServiceInit(this, callback)
}

/**
 * 显示加载中
 */
fun LoadService<*>.showLoading() {
    showCallback(LoadingCallback::class.java)
}

@JvmName("showLoadingOf")
fun showLoading(loadsir: LoadService<*>) {
    loadsir.showLoading()
}

/**
 * 显示空数据
 */
fun LoadService<*>.showEmpty() {
    showCallback(EmptyCallback::class.java)
}

@JvmName("showEmptyOf")
fun showEmpty(loadsir: LoadService<*>) {
    loadsir.showEmpty()
}

/**
 * 显示错误，message 不为空时写在错误视图的 error_text 上
 */
fun LoadService<*>.showError(message: String = "") {
    // The error layout is shown first so error_text can be found in it; an empty message leaves
    // that text as it was, and a layout without error_text is skipped.
    showCallback(ErrorCallback::class.java)
    if (message.isNotEmpty()) {
        loadLayout.findViewById<TextView>(R.id.error_text)?.text = message
    }
}

@JvmName("showErrorOf")
fun showError(loadsir: LoadService<*>, message: String = "") {
    loadsir.showError(message)
}
