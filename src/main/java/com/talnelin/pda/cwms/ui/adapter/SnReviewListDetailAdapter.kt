/*
 * Shows a list of serial entries, each with its sn and material text and a delete control. A tap
 * on delete forwards the bean, the clicked view and the bean's index in this adapter's data to the
 * callback registered with setChildClick. Until one is registered, the default callback does
 * nothing.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.MultipleReviewOrderItems

class SnReviewListDetailAdapter(data: ArrayList<MultipleReviewOrderItems.DataBean>) :
    BaseQuickAdapter<MultipleReviewOrderItems.DataBean, BaseViewHolder>(R.layout.flow_layout_weight_receive_detail, data) {

    var useMaterial: Boolean = false
    private var method: (datas: MultipleReviewOrderItems.DataBean, view: View, index: Int) -> Unit =
        { _: MultipleReviewOrderItems.DataBean, _: View, _: Int -> }

    override fun convert(holder: BaseViewHolder, item: MultipleReviewOrderItems.DataBean) {
        holder.setText(R.id.tv_sn_code_item, item.sn)//sn码

        holder.setText(R.id.tv_pack_code_item, item.material)//物料码
        holder.getView<TextView>(R.id.tv_delete).setOnClickListener {
            // indexOf matches by equality, so when beans are equal the index of the first match is
            // passed.
            method.invoke(item, it, this@SnReviewListDetailAdapter.data.indexOf(item))
        }
    }

    fun setChildClick(method: (item: MultipleReviewOrderItems.DataBean, view: View, index: Int) -> Unit) {
        this.method = method
    }

}
