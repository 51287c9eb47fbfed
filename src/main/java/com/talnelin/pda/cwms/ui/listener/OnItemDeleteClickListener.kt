/*
 * Callback a list uses to report a confirmed deletion, with a text and the row position.
 */
package com.talnelin.pda.cwms.ui.listener

/**
 * 列表项删除确认的回调
 */
interface OnItemDeleteClickListener {
    fun deleteConfirm(info: String, position: Int)
}
