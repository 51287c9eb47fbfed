/*
 * Claims every touch gesture from its first event on, so no child view in this layout receives
 * touches; the gesture is handled by this layout or passed on to its parents.
 */
package com.talnelin.pda.cwms.weight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

/**
 * 拦截子 View 的触摸事件：行内的横向滚动不自己处理，由表头或列表统一转给表头的 MyHScrollView，
 * 各行再跟着表头滚动
 */
class InterceptScrollContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return true
    }
}
