package com.talnelin.pda.cwms.weight.loadCallBack

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import com.talnelin.pda.cwms.R

/**
 *@Description: LoadSir 加载中视图
 */
class LoadingCallback : Callback() {
    /**
     * LoadSir inflates this layout while the page is loading.
     */
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }

    /**
     * 加载中点击不重新加载
     */
    override fun onReloadEvent(context: Context?, view: View?): Boolean {
        return true
    }
}
