package com.talnelin.pda.cwms.weight.preference

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

/**
 * 只能点击切换、不能拖动滑块的开关：设置列表里的开关状态由点击回调决定
 */
class NonSwipeableSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.switchStyle
) : Switch(context, attrs, defStyleAttr) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        // Moves never reach the Switch, so it never starts a drag; a tap still toggles on release.
        if (ev.actionMasked == MotionEvent.ACTION_MOVE) {
            return true
        }
        return super.onTouchEvent(ev)
    }
}
