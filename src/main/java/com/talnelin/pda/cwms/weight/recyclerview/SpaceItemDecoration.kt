/*
 * Gives every list item the same left and right inset and a top inset, optionally with no top
 * inset above the item at adapter position 0.
 */
package com.talnelin.pda.cwms.weight.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *@Description: 列表项间距
 * @param left 每项左右两边的间距
 * @param top 每项上方的间距
 * @param withEdge 第一项上方是否也留间距
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int,
    private val withEdge: Boolean = true
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = left
        outRect.right = left
        // With left 8, top 12 and withEdge false, position 0 gets 8, 0, 8 and every other item
        // gets 8, 12, 8 (left, top, right); no bottom inset is set.
        outRect.top = if (!withEdge && parent.getChildAdapterPosition(view) == 0) 0 else top
    }
}
