/*
 * Lists receive-task items with the quantity still missing for each, computed as expected minus
 * received.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 差异入库
 */
class DifferenceEnterWarehouseListAdapter(data: MutableList<ReceiveTaskItem>) :
        BaseQuickAdapter<ReceiveTaskItem, BaseViewHolder>(R.layout.item_diff_enter_warehouse_list, data) {
    init{
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ReceiveTaskItem) {
        // Stays 0 if the subtraction throws.
        var count = 0
        try {
            // An expected quantity of 10 with 7 received shows 3.
            count = item.expectedQuantity-item.receivedQuantity
        } catch (e: Exception) {
        }
        holder.setText(R.id.tv_diff_num,count.toString())
        holder.setText(R.id.tv_diff_goods_name,item.itemName)

    }

}
