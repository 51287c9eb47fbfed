// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.util

import android.util.Log

object LogUtils {
    private const val DEFAULT_TAG = "LogUtils"

    fun debugInfo(tag: String?, msg: String?) {
        Log.d(tag ?: DEFAULT_TAG, msg ?: "")
    }

    fun debugInfo(msg: String?) {
        debugInfo(DEFAULT_TAG, msg)
    }
}
