/*
 * Lists canceled hand-over entries, binding each express code and a "pickSequence/sequence" pair
 * into the canceled-list row layout.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.HandOverDetailResponse

class HandOverCanceledListAdapter : BaseQuickAdapter<HandOverDetailResponse.DataBean, BaseViewHolder> {
    constructor(data:MutableList<HandOverDetailResponse.DataBean>) : super(R.layout.item_canceled_list, data)

    override fun convert(helper: BaseViewHolder, item: HandOverDetailResponse.DataBean) {
        helper.setText(R.id.tv_expressCode, item.expressCode)
        // The pair is shown as two numbers joined by a slash, for example "2/5".
        helper.setText(R.id.tv_info, "${item.pickSequence}/${item.sequence}")
    }
}
