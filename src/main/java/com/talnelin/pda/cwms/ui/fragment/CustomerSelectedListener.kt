/*
 * Applies a customer choice by index. It writes the name into the owner field with the cursor at
 * the end, then saves the matching record from the loaded customer data as the current customer.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.text.TextWatcher
import android.widget.EditText
import com.talnelin.pda.cwms.R

class CustomerSelectedListener(
    private val fragment: RealTimeInventoryFragment,
    private val textWatcher: TextWatcher
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // Detaching first keeps setText from re-running the watcher's filtering.
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).removeTextChangedListener(textWatcher)
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).setText(fragment.customerList[index])
        fragment.view!!.findViewById<EditText>(R.id.tv_owner)
            .setSelection(fragment.customerList[index].length)
        fragment.view!!.findViewById<EditText>(R.id.tv_owner).addTextChangedListener(textWatcher)
        // The customer data must already be loaded, and its order must match customerList.
        val listData = fragment.requestInventoryViewModel.customerListData.value!!.listData
        fragment.curCustomerBean = listData[index]
    }
}
