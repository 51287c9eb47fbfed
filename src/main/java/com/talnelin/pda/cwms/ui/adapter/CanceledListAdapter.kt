/*
 * Lists canceled order details by express code, and the data defaults to an empty list so the
 * adapter can be created before any data arrives.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.CancleOrderDetail

class CanceledListAdapter(data: MutableList<CancleOrderDetail> = arrayListOf()) : BaseQuickAdapter<CancleOrderDetail, BaseViewHolder>(R.layout.item_canceled_list, data) {
    override fun convert(holder: BaseViewHolder, item: CancleOrderDetail) {
        holder.setText(R.id.tv_expressCode,item.expressCode)
        // Shows pickSequence over sequence, e.g. 3/10 when pickSequence is 3 and sequence is 10.
        holder.setText(R.id.tv_info,"${item.pickSequence}/${item.sequence}")
    }
}
