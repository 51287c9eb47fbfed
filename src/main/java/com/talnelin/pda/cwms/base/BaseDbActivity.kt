/*
 * Base for data-binding activities that receive barcode scans. Each activity creates its own
 * scanner in onCreate and routes every result through onScanned. onScanned drops null or empty
 * codes and passes the rest to onScanResult for subclasses. The scanner follows the activity
 * lifecycle, resumed in onResume and paused in onPause. Loading dialogs go to shared extension
 * functions.
 */
package com.talnelin.pda.cwms.base

import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.she.framework.core.base.activity.BaseVmDbActivity
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.App
import com.talnelin.pda.cwms.ext.dismissLoadingExt
import com.talnelin.pda.cwms.ext.showLoadingExt
import com.talnelin.pda.device.YTODeviceScanner
import com.talnelin.pda.device.scan.OnScanResultListener

abstract class BaseDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>(), OnScanResultListener {
    lateinit var mDeviceScanner: YTODeviceScanner

    /**
     * 创建观察者
     */
    override fun createObserver() {

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built with the application object, not the activity. onCreate runs before onResume, so
        // the lateinit field is set before it is read there.
        mDeviceScanner = YTODeviceScanner(App.app)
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

    override fun onScanned(barcode: String?) {
        if (TextUtils.isEmpty(barcode)) {
            return
        }
        onScanResult(barcode)
    }

    /**
     * Empty by default, so a subclass that does not override it ignores scans.
     */
    protected open fun onScanResult(barcode: String?) {}
    override fun onResume() {
        super.onResume()
        if (mDeviceScanner != null) {
            mDeviceScanner.onResume()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mDeviceScanner != null) {
            mDeviceScanner.onPause()
        }
    }
}
