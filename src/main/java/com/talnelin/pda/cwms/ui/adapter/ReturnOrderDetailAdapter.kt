/*
 * Binds each container-return merge detail to its express code and its quantity for this time. It
 * sets no row animation.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnMergeBean

/**
 * 容器回库合单的明细：快递单号和本次数量
 */
class ReturnOrderDetailAdapter(data: ArrayList<ReturnMergeBean.OrderDetail>) :
    BaseQuickAdapter<ReturnMergeBean.OrderDetail, BaseViewHolder>(R.layout.item_container_return_order_detail, data) {

    override fun convert(holder: BaseViewHolder, item: ReturnMergeBean.OrderDetail) {
        holder.setText(R.id.tv_id, item.expressCode)
        // toString() makes setText show the number instead of looking it up as a resource id.
        holder.setText(R.id.tv_num, item.thisQuantity.toString())
    }
}
