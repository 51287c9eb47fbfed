/*
 * Shows a list of ItemV2Rsp.DataBean entries, one row each with the item's name and bar code. The
 * row layout is fixed, and the list animation comes from SettingUtil.getListMode() when the
 * adapter is created.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ItemV2Rsp
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class PordutProfileGoodsAdapter(data: MutableList<ItemV2Rsp.DataBean>) :
    BaseQuickAdapter<ItemV2Rsp.DataBean, BaseViewHolder>(R.layout.item_product_profile_goods_item, data) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: ItemV2Rsp.DataBean) {
        helper.setText(R.id.tv_goods_name, item.itemName)
        helper.setText(R.id.tv_goods_code, item.barCode)
    }
}
