/*
 * Handles a pick from the filtered customer popup. It writes the chosen name into the owner field
 * with the watcher detached, finds the record with that name, reattaches the watcher and closes
 * the popup.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.widget.EditText
import com.talnelin.pda.cwms.R

class CustomerSpanSelectedListener(
    private val fragment: RealTimeInventoryFragment,
    private val watcher: OwnerTextWatcher
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).removeTextChangedListener(watcher)
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).setText(fragment.customerList[index])
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).setSelection(fragment.customerList[index].length)
        // The match is made by name, not index, because the popup list is filtered and its
        // positions do not line up with listData. If several customers share a name, the last one
        // wins.
        fragment.requestInventoryViewModel.customerListData.value!!.listData.forEach {
            if (it.customerName == fragment.view!!.findViewById<EditText>(R.id.tv_owner).text.toString()) {
                fragment.curCustomerBean = it
            }
        }
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).addTextChangedListener(watcher)
        fragment.popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
}
