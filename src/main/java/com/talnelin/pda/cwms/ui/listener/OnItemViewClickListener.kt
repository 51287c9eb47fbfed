/*
 * Callback for a tap on a view inside a row, or for that view gaining focus, passing the view and
 * the row's item untyped.
 */
package com.talnelin.pda.cwms.ui.listener

import android.view.View

/**
 * 列表项里子控件的点击与获得焦点回调
 */
interface OnItemViewClickListener {
    fun childViewClick(view: View, item: Any)

    fun childViewGetFocus(view: View, item: Any)
}
