/*
 * Binds hand-over detail entries to a row layout, showing the logistics name, express code, weight
 * and packaging material for each record.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailResponse

/**
 * 交接详情列表适配器
 */
class HandOverDetailListAdapter:BaseQuickAdapter<HandOverDetailResponse.DataBean,BaseViewHolder>{
    /**
     * The given list becomes the adapter's data, and every row inflates `item_hand_over_list`.
     */
    constructor(data: MutableList<HandOverDetailResponse.DataBean>) : super(R.layout.item_hand_over_list, data)

    override fun convert(helper: BaseViewHolder, item: HandOverDetailResponse.DataBean) {
        helper.setText(R.id.tv_express_name, item.logisticsName)
        helper.setText(R.id.tv_express_code, item.expressCode)
        helper.setText(R.id.tv_express_weigt, item.weight)
        helper.setText(R.id.tv_consumables, item.packageMaterial)
    }
}
