/*
 * Lists express codes from a list of plain strings, and every row carries the fixed status 已确认
 * rather than any per-item state.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R

class CancelOrderVerificationAdapter( data: MutableList<String>):BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_cancel_verify_list,data) {
    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_expressCode,item)
        holder.setText(R.id.tv_status,"已确认")
    }
}
