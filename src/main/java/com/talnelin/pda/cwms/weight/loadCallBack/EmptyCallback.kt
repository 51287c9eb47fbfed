/*
 * Gives LoadSir the layout resource that it inflates as the empty-data state view.
 */
package com.talnelin.pda.cwms.weight.loadCallBack

import com.kingja.loadsir.callback.Callback
import com.talnelin.pda.cwms.R

/**
 *@Description: LoadSir 空数据视图
 */
class EmptyCallback : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
