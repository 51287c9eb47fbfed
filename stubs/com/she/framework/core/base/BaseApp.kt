// Stand-in for the MVVM base library com.she.framework (not served by any registry here).
package com.she.framework.core.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * 全局上下文，在 BaseApp.onCreate 中赋值
 */
lateinit var appContext: Application

/**
 * Application base that owns an app-wide ViewModelStore, so view models got through
 * getAppViewModelProvider() live as long as the process.
 */
open class BaseApp : Application(), ViewModelStoreOwner {

    private val mAppViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    private val mFactory: ViewModelProvider.Factory by lazy {
        ViewModelProvider.AndroidViewModelFactory.getInstance(this)
    }

    override fun getViewModelStore(): ViewModelStore = mAppViewModelStore

    override fun onCreate() {
        super.onCreate()
        appContext = this
    }

    /**
     * 获取一个全局的 ViewModelProvider
     */
    fun getAppViewModelProvider(): ViewModelProvider = ViewModelProvider(this, mFactory)
}
