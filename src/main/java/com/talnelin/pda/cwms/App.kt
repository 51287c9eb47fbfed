/*
 * Sets up process-wide state when the application starts: MMKV storage under the app's files
 * directory, a shared view model reachable through the companion object, the default LoadSir state
 * pages, the barcode device manager and crash interception. The companion fields are lateinit, so
 * reading either before onCreate assigns it throws. MultiDex is installed in attachBaseContext,
 * which runs before onCreate.
 */
package com.talnelin.pda.cwms

import android.content.Context

import androidx.multidex.MultiDex

import cat.ereza.customactivityoncrash.config.CaocConfig

import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadSir
import com.she.framework.core.base.BaseApp
import com.she.framework.core.util.LogUtils
import com.tencent.mmkv.MMKV
import com.talnelin.pda.cwms.event.AppViewModel
import com.talnelin.pda.cwms.ui.activity.CrashErrorActivity
import com.talnelin.pda.cwms.ui.activity.WelcomeActivity
import com.talnelin.pda.cwms.weight.loadCallBack.EmptyCallback
import com.talnelin.pda.cwms.weight.loadCallBack.ErrorCallback
import com.talnelin.pda.cwms.weight.loadCallBack.LoadingCallback
import com.talnelin.pda.device.DeviceManager

class App: BaseApp() {

    companion object{
        /**
         * Created in onCreate from the app-level provider and read elsewhere through the top-level
         * appViewModel property.
         */
        lateinit var appViewModelInstance: AppViewModel
        lateinit var app: App
    }
    override fun onCreate() {
        super.onCreate()
        MMKV.initialize(this, filesDir.absolutePath + "/mmkv")
        LogUtils.debugInfo(filesDir.absolutePath + "/mmkv")
        // The scanner bases pass App.app to their scanner constructors, so they depend on this
        // assignment having run.
        app = this
        appViewModelInstance = getAppViewModelProvider().get(AppViewModel::class.java)
        MultiDex.install(this)
        // Registers the loading, error and empty pages. SuccessCallback as the default means a
        // registered view shows its own content until another page is chosen.
        LoadSir.beginBuilder()
                .addCallback(LoadingCallback())
                .addCallback(ErrorCallback())
                .addCallback(EmptyCallback())
                .setDefaultCallback(SuccessCallback::class.java)
                .commit()
        // init is called before setBarcodeCase so the case is applied to an already initialised
        // manager.
        DeviceManager.getInstance().init(this)
        DeviceManager.getInstance().setBarcodeCase(DeviceManager.CaseEnum.DEFAULT_CASE)
        //bug捕获
        CaocConfig.Builder.create()
                .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT) //背景模式：静默模式
                .enabled(true) //是否启用CustomActivityOnCrash崩溃拦截机制
                .showErrorDetails(true) //是否显示错误详细信息
                .trackActivities(true) //是否跟踪Activity
                .minTimeBetweenCrashesMs(3000) //崩溃的间隔时间(毫秒)
                .restartActivity(WelcomeActivity::class.java) //重新启动后的activity
                .errorActivity(CrashErrorActivity::class.java) //程序崩溃时显示的activity
                .apply()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

}
