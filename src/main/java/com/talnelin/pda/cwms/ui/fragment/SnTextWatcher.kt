/*
 * After every edit, appends the field's whole current text as a new entry in the shared serial
 * list and refreshes the adapter. The Ref holders let the fragment swap either object while this
 * watcher keeps seeing the current one.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.text.Editable
import android.text.TextWatcher

import com.talnelin.pda.cwms.ui.adapter.SnListsAdapter

import kotlin.jvm.internal.Ref

class SnTextWatcher(
    private val snList: Ref.ObjectRef<MutableList<String>>,
    private val snListsAdapter: Ref.ObjectRef<SnListsAdapter>
) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) = Unit
    override fun afterTextChanged(editable: Editable?) {
        snList.element.add(
            editable.toString()
        )
        snListsAdapter.element.notifyDataSetChanged()
    }
}
