/*
 * Shows or hides the soft keyboard for a view through InputMethodManager; both methods return at
 * once when the view is null.
 */
package com.talnelin.pda.cwms.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘的显示与隐藏
 */
object KeyBoard {

    /**
     * 让 view 获得焦点并弹出软键盘
     */
    @JvmStatic
    fun show_keyboard_from(context: Context, view: View?) {
        if (view == null) return
        // Focus is requested first because the input method shows the keyboard for the focused
        // view.
        view.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * 隐藏 view 所在窗口的软键盘
     */
    @JvmStatic
    fun hide_keyboard_from(context: Context, view: View?) {
        if (view == null) return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is hidden through the view's window token, so any view in that window will
        // do.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
