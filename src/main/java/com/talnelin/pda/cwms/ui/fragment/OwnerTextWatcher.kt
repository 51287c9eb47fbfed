/*
 * Filters customers as the owner field is edited. After each change it rebuilds the fragment's
 * customerList from the names that contain the typed text and shows them in a popup. A pick from
 * the popup goes to CustomerSpanSelectedListener, which receives this watcher so it can detach it
 * while writing the name.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import com.talnelin.pda.cwms.R

class OwnerTextWatcher(private val fragment: RealTimeInventoryFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Closing the old popup and clearing the list first keeps stale matches from carrying
        // over.
        fragment.popupWindow?.dismiss()
        fragment.customerList.clear()
        val listData = fragment.requestInventoryViewModel.customerListData.value!!.listData
        // Empty input or no customers leaves the popup closed. The match is case-sensitive and can
        // fall anywhere in the name, so "an" matches "Tianan".
        if (listData.size > 0 && !TextUtils.isEmpty(s.toString())) {
            listData.forEach {
                if (it.customerName.indexOf(s.toString()) != -1) {
                    fragment.customerList.add(it.customerName)
                }
            }
            fragment.showSpan(
                fragment.view!!.findViewById<EditText>(R.id.tv_owner),
                fragment.customerList,
                CustomerSpanSelectedListener(fragment, this)
            )
        }
    }
}
