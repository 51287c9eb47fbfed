/*
 * Collects serial numbers. After each text change it appends the field's current text to the
 * shared list and has the adapter redraw. Both are read through Ref holders, so elements assigned
 * elsewhere are the ones used here.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.text.Editable
import android.text.TextWatcher
import com.talnelin.pda.cwms.ui.adapter.SnListsAdapter
import kotlin.jvm.internal.Ref

class SnInputWatcher(
    private val snList: Ref.ObjectRef<MutableList<String>>,
    private val snListsAdapter: Ref.ObjectRef<SnListsAdapter>
) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Every change adds an entry, so typing "AB" one character at a time adds "A" and then
        // "AB".
        snList.element.add(s.toString())
        snListsAdapter.element.notifyDataSetChanged()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}
