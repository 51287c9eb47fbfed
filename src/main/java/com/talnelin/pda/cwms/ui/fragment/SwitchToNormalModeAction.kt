/*
 * Switches the fragment to mode value 1, storing that value on the fragment and in the cache, then
 * retitles the toolbar, hides the location row, and clears and focuses the goods-scan field.
 */
package com.talnelin.pda.cwms.ui.fragment

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.util.CacheUtil

import kotlin.Unit

/**
 * Switch to normal mode and clear input
 */
internal class SwitchToNormalModeAction(
    private val fragment: LastPickDetailFragment
) : () -> Unit {

    /**
     * Call this only while the fragment has a view, because requireView throws an exception
     * otherwise.
     */
    override fun invoke() {
        fragment.type = 1
        CacheUtil.setPickModeSetting(1)
        fragment.requireView().findViewById<Toolbar>(R.id.toolbar)
            .findViewById<TextView>(R.id.tv_toolbar_title).text = "普通模式"
        fragment.requireView().findViewById<LinearLayout>(R.id.ll_location).visibility = View.GONE
        fragment.requireView().findViewById<EditText>(R.id.edit_scan_good_code)
            .setText("")
        fragment.requireView().findViewById<EditText>(R.id.edit_scan_good_code)
            .requestFocus()
    }
}
