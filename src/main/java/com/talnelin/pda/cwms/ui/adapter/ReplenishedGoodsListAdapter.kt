/*
 * Binds each ReplenishedBatchList to a row of item_replenished_goods_list. The batch number and
 * order count get Chinese label prefixes, customer and item names are shown as they are, and the
 * should-replenish quantity is turned into text. The row animation is picked once, when the
 * adapter is built, from the saved list mode.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReplenishedBatchList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 被补批次列表，每行的内容与被补详情页的头部相同
 */
class ReplenishedGoodsListAdapter(data: ArrayList<ReplenishedBatchList>) :
    BaseQuickAdapter<ReplenishedBatchList, BaseViewHolder>(R.layout.item_replenished_goods_list, data) {

    init {
        // getListMode() is read only here, so a later change to the setting reaches adapters built
        // after it, not this one.
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ReplenishedBatchList) {
        holder.setText(R.id.tv_replenished_batch_num, "被补批次号：${item.replLotNum}")
        holder.setText(R.id.tv_customer_name, item.customerName)
        holder.setText(R.id.tv_replenished_order_count, "被补单数量：${item.relPasVOCount}")
        holder.setText(R.id.tv_goods_name, item.itemName)
        // toString() makes setText treat the quantity as text; an Int would pick the
        // string-resource-id overload instead.
        holder.setText(R.id.tv_need_conut, item.shouldReplQuantity.toString())
        // Only the two listed status codes get a label; any other code shows an empty status.
        holder.setText(
            R.id.tv_order_status,
            "状态：${if (item.status == "2041004") "已领取" else if (item.status == "2041001") "新记录" else ""}"
        )
    }
}
