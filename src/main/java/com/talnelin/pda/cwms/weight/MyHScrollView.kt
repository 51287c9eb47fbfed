/*
 * A horizontal scroll view that relays each change of its scroll position to the listeners in its
 * list. The framework's own handling runs first. Then each listener gets the same new and old x
 * and y offsets, in the order the listeners were added.
 */
package com.talnelin.pda.cwms.weight

import android.content.Context
import android.util.AttributeSet
import android.widget.HorizontalScrollView

/**
 * 横向滚动时通知监听者的 HorizontalScrollView，表头和每一行借此一起左右滚动
 */
class MyHScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    private val listeners = ArrayList<OnScrollChangedListener>()

    /**
     * Listeners are kept until the view is gone; each one hears every later scroll.
     */
    fun AddOnScrollChangedListener(listener: OnScrollChangedListener) {
        listeners.add(listener)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        for (listener in listeners) {
            listener.onScrollChanged(l, t, oldl, oldt)
        }
    }

    interface OnScrollChangedListener {
        fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}
