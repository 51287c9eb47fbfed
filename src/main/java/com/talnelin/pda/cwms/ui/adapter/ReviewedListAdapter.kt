/*
 * Shows a plain list of express code strings, one per row, with the saved list animation mode.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 已验订单（快递单号）列表
 */
class ReviewedListAdapter(data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_last_reviewed_list, data) {

    /**
     * The no-argument form starts with an empty list, for items added later.
     */
    constructor() : this(arrayListOf())

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_tv_expressCode, item)
    }
}
