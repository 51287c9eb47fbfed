/*
 * Base for data-binding fragments that take barcode scans from two sources. One is a scanner of
 * their own, created in initData. The other, when hosted by MainActivity, is that activity's
 * myDeviceScanner, whose listener the fragment sets in initData and onResume and clears in
 * onPause. Both paths drop null or empty results and call the abstract onScanResult. onPause also
 * hides the soft keyboard.
 */
package com.talnelin.pda.cwms.base

import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.databinding.ViewDataBinding

import com.she.framework.core.base.fragment.BaseVmDbFragment
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.App
import com.talnelin.pda.cwms.broadcast.MyScanListener
import com.talnelin.pda.cwms.ext.hideSoftKeyboard
import com.talnelin.pda.cwms.ext.dismissLoadingExt
import com.talnelin.pda.cwms.ext.showLoadingExt
import com.talnelin.pda.cwms.ui.activity.MainActivity
import com.talnelin.pda.device.YTODeviceScanner
import com.talnelin.pda.device.scan.OnScanResultListener

abstract class BaseDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>(), OnScanResultListener {
    lateinit var mDeviceScanner: YTODeviceScanner
    /**
     * 延时加载时间
     */
    override fun lazyLoadTime(): Long {
        // Returned to the framework as the lazy-load delay. lazyLoadData is empty here, so the
        // value matters only to subclasses that override it.
        return 300L
    }

    /**
     * onResume and onPause read the lateinit mDeviceScanner, so they rely on this method having
     * run first; otherwise the read throws.
     */
    override fun initData() {
        mDeviceScanner = YTODeviceScanner(App.app)
        mDeviceScanner.setOnScanResultListener { barcode -> onScanned(barcode) }
        if (activity is MainActivity) {
            val mainActivity: MainActivity = activity as MainActivity
            if (mainActivity.myDeviceScanner != null) {
                // This local shadows the field: it is the host activity's scanner, not the
                // fragment's own.
                val mDeviceScanner = mainActivity.myDeviceScanner
                // The same listener is registered again in onResume. The log tags MyScanListener1
                // and MyScanListener2 show which registration delivered a scan.
                mDeviceScanner?.setMyScanListener(object : MyScanListener() {
                    override fun onScan(result: String?) {
                        if (TextUtils.isEmpty(result)) {
                            return
                        }
                        // The !! cannot fail here, because TextUtils.isEmpty returns true for null
                        // and that case already returned.
                        Log.d("MyScanListener1", result!!)
                        onScanResult(result)
                    }
                })
            }
        }
    }

    /**
     * 创建观察者
     */
    override fun createObserver() {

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
     * 懒加载
     */
    override fun lazyLoadData() {
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard when the fragment leaves the screen, so it does not stay open over
        // the next page.
        activity.hideSoftKeyboard()
        if (mDeviceScanner != null) {
            mDeviceScanner.onPause()
        }
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (mainActivity.myDeviceScanner != null) {
                val mDeviceScanner = mainActivity.myDeviceScanner
                // Clears this fragment's listener on the shared activity scanner so a paused
                // fragment stops receiving its results.
                mDeviceScanner?.setMyScanListener(null)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mDeviceScanner != null) {
            mDeviceScanner.onResume()
        }
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (mainActivity.myDeviceScanner != null) {
                val mDeviceScanner = mainActivity.myDeviceScanner
                // Registered on every resume because onPause set the listener to null.
                mDeviceScanner?.setMyScanListener(object : MyScanListener() {
                    override fun onScan(result: String?) {
                        if (TextUtils.isEmpty(result)) {
                            return
                        }
                        Log.d("MyScanListener2", result!!)
                        onScanResult(result)
                    }
                })
            }
        }
    }

    override fun onScanned(barcode: String?) {
        if (TextUtils.isEmpty(barcode)) {
            return
        }
        onScanResult(barcode)
    }

    /**
     * Every subclass must handle scans. It is called only with non-empty strings from either
     * scanner.
     */
    abstract fun onScanResult(barcode: String?)
}
