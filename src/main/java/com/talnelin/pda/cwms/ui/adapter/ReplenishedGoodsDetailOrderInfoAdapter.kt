/*
 * Shows replenishment order summaries, one row per ReplenishedGoodsOrderInfo. Each row gives the
 * replenished order id, the location to take stock down from, the location to put it up to, and
 * the quantity to take down.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsOrderInfo
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class ReplenishedGoodsDetailOrderInfoAdapter(data: ArrayList<ReplenishedGoodsOrderInfo>) :
    BaseQuickAdapter<ReplenishedGoodsOrderInfo, BaseViewHolder>(
        R.layout.item_replenished_order_info_list, data
    ) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())

    }

    /**
     * Each value follows a fixed label. A null field appears as the text "null" because it goes
     * through a string template.
     */
    override fun convert(holder: BaseViewHolder, item: ReplenishedGoodsOrderInfo) {
        holder.setText(R.id.tv_replenished_order_code, "被补单号：${item.replId}")
        holder.setText(R.id.tv_unshelve_location_name, "下架库位：${item.locationName}")
        holder.setText(R.id.tv_shelve_location_name, "上架库位：${item.toLocationName}")
        holder.setText(R.id.tv_unshelve_count, "下架数量：${item.shouldReplQuantity}")

    }
}
