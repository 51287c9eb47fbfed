/*
 * Stores the reason record at the picked index on the fragment and shows its label from
 * reasonList. It does nothing if reasons are not loaded or the list is empty.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.widget.TextView

class ReasonSelectedListener(
    private val fragment: RealTimeInventoryFragment,
    private val tvReason: TextView
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        if (fragment.requestInventoryViewModel.reasonList.value != null) {
            val listData = fragment.requestInventoryViewModel.reasonList.value!!.listData
            if (listData.size > 0) {
                fragment.reasonData = listData[index]
                tvReason.text = fragment.reasonList[index]
            }
        }
    }
}
