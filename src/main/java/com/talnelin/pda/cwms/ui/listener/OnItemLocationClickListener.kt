/*
 * Callback that reports a tapped location by its name only.
 */
package com.talnelin.pda.cwms.ui.listener

/**
 * 列表项库位点击的回调
 */
interface OnItemLocationClickListener {
    fun locationClick(locationName: String)
}
