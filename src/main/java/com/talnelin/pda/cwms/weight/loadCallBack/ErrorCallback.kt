/*
 * Gives LoadSir the layout resource that it inflates as the load-error state view.
 */
package com.talnelin.pda.cwms.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.talnelin.pda.cwms.R

/**
 *@Description: LoadSir 错误视图
 */
class ErrorCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
