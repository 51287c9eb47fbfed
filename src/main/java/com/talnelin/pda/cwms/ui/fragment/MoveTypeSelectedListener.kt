/*
 * Reacts to a move-type choice. It sets the fragment's moveType code, shows or hides the reason
 * row, redraws the dialog's item layout and displays the chosen label.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.talnelin.pda.cwms.R

class MoveTypeSelectedListener(
    private val fragment: RealTimeInventoryFragment,
    private val llReason: LinearLayout,
    private val tvInventoryType: TextView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        when (index) {
            0 -> {
                fragment.moveType = 2043001
                // INVISIBLE keeps the row's space, so the layout does not shift when index 1 shows
                // it again.
                llReason.visibility = View.INVISIBLE
            }
            1 -> {
                // This asks for the opposite flag: a ZP item requests CC targets, and anything
                // else requests ZP. clickData must be set.
                if (fragment.clickData!!.normalFlag == "ZP") {
                    fragment.requestInventoryViewModel.getTargetInventory("CC")
                } else {
                    fragment.requestInventoryViewModel.getTargetInventory("ZP")
                }
                fragment.moveType = 2043002
                llReason.visibility = View.VISIBLE
            }
        }
        (fragment.dialog!!.findViewById<View>(R.id.ll_item) as LinearLayout).postInvalidate()
        // An index other than 0 or 1 leaves moveType unchanged but still updates the label.
        tvInventoryType.text = fragment.moveTypeList[index]
    }
}
