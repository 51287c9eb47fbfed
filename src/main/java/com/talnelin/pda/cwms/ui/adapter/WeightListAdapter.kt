/*
 * Binds receipt task rows showing receipt and entry-order ids, expected weight, expected quantity
 * and supplier. A status label is chosen from the receipt status code.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList

class WeightListAdapter(data: ArrayList<ReceiveTaskList>) :
    BaseQuickAdapter<ReceiveTaskList, BaseViewHolder>(R.layout.item_weight, data) {
    override fun convert(holder: BaseViewHolder, item: ReceiveTaskList) {
        holder.setText(R.id.tv_in_code, item.receiptId)
        holder.setText(R.id.tv_expect_out, item.entryOrderId)
        holder.setText(R.id.tv_expect_weight, item.expectWeight.toString())
        // The safe call passes null to setText when the expected quantity is missing, instead of
        // the text "null".
        holder.setText(R.id.tv_expect_num, item.expectedQuantity?.toString())
        holder.setText(R.id.tv_supplier, item.itemSupplierName)
        // Only the four listed codes map to labels (new record, receiving, accepted, cancelled).
        // Any other code clears the text, so a reused row never keeps an earlier row's status.
        when (item.receiptStatus) {
            2000001 -> holder.setText(R.id.tv_pick_state, "新记录")
            2000002 -> holder.setText(R.id.tv_pick_state, "收货中")
            2000003 -> holder.setText(R.id.tv_pick_state, "已验收")
            2000004 -> holder.setText(R.id.tv_pick_state, "已取消")
            else -> holder.setText(R.id.tv_pick_state, "")
        }
    }


}
