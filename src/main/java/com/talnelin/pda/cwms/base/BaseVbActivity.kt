/*
 * Base for view-binding activities that receive barcode scans. Each activity creates a scanner in
 * onCreate, and onScanned drops null or empty codes before calling onScanResult. It does not
 * override onResume or onPause, so the scanner is not resumed or paused from this class.
 */
package com.talnelin.pda.cwms.base

import android.os.Bundle
import android.text.TextUtils

import androidx.viewbinding.ViewBinding

import com.she.framework.core.base.activity.BaseVmVbActivity
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.ext.dismissLoadingExt
import com.talnelin.pda.cwms.ext.showLoadingExt
import com.talnelin.pda.device.YTODeviceScanner
import com.talnelin.pda.device.scan.OnScanResultListener

abstract class BaseVbActivity<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbActivity<VM, VB>(), OnScanResultListener {
    lateinit var mDeviceScanner: YTODeviceScanner

    /**
     * 创建观察者
     */
    override fun createObserver() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the application context rather than the activity.
        mDeviceScanner = YTODeviceScanner(applicationContext)
        mDeviceScanner.setOnScanResultListener { barcode -> onScanned(barcode) }
    }

    override fun showLoading(message: String) {
        showLoadingExt(message)
    }

    override fun dismissLoading() {
        dismissLoadingExt()
    }

    /**
     * 初始化view
     */
    abstract override fun initView(savedInstanceState: Bundle?)

    /**
     * For example, a scan of "" stops here, while "A1" reaches onScanResult.
     */
    override fun onScanned(barcode: String?) {
        if (TextUtils.isEmpty(barcode)) {
            return
        }
        onScanResult(barcode)
    }

    /**
     * Empty by default, so subclasses that do not override it ignore scans.
     */
    protected open fun onScanResult(barcode: String?) {}
}
