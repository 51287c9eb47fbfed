/*
 * Binds each pick order bean to a row with its order id, a status label and its customer name.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.WeightPickBean

class WeightPickListAdapter (data: ArrayList<WeightPickBean>) : BaseQuickAdapter<WeightPickBean, BaseViewHolder>(R.layout.item_weight_pick_item, data) {
    override fun convert(holder: BaseViewHolder, item: WeightPickBean) {
        holder.setText(R.id.tv_orderNo, item.orderId?.toString())
        // Only these two status codes get a label; any other status shows empty text.
        val displayText = when (item.status) {
            2010010L -> "待分配" //待分配
            2010006L -> "异常单"//异常单
            else -> ""
        }
        holder.setText(R.id.tv_pick_state, displayText)
        holder.setText(R.id.tv_shipTo, item.customerName?.toString())
    }
}
