/*
 * Base for view-binding fragments without scanning. It returns 300 as the lazy-load delay and
 * leaves observers, initData and lazy loading empty for subclasses. Loading dialogs go to shared
 * extension functions, and the soft keyboard is hidden whenever the fragment pauses.
 */
package com.talnelin.pda.cwms.base

import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.she.framework.core.base.fragment.BaseVmVbFragment
import com.she.framework.core.base.viewmodel.BaseViewModel
import com.talnelin.pda.cwms.ext.hideSoftKeyboard
import com.talnelin.pda.cwms.ext.dismissLoadingExt
import com.talnelin.pda.cwms.ext.showLoadingExt

abstract class BaseVbFragment<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>(){
    /**
     * 延时加载时间
     */
    override fun lazyLoadTime(): Long {
        return 300L
    }
    /**
     * 创建观察者
     */
    override fun createObserver() {

    }

    override fun initData() {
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
        // Hides the keyboard on every pause, so input started on this page does not keep it open
        // after leaving.
        activity.hideSoftKeyboard()
    }
}
