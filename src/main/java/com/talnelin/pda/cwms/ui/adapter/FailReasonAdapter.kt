/*
 * Lists shelving submit failures, one row per returned entry, pairing the location name with its
 * error message.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ShelvingSubmitResponse

/**
 * 上架失败原因列表适配器
 */
class FailReasonAdapter(data: ArrayList<ShelvingSubmitResponse.DataBean>) :
        BaseQuickAdapter<ShelvingSubmitResponse.DataBean, BaseViewHolder>(R.layout.item_fail_reason, data) {

    /**
     * Each row shows the entry's fields as they are, without any checks.
     */
    override fun convert(holder: BaseViewHolder, item: ShelvingSubmitResponse.DataBean) {
        //上架库位
        holder.setText(R.id.tv_location_code, item.locationName)
        //失败原因
        holder.setText(R.id.tv_reason, item.errorMsg)
    }

}
