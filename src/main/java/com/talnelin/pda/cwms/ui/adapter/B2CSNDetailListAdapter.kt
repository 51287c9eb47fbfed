/*
 * Shows one line per SN pick detail: the order id, or the express code while switch is on, and the
 * picked over the expected quantity. Rows flagged isCheck are drawn in the primary colour;
 * otherwise the count turns green once pickQty equals expectQty.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.SnPickDetail

class B2CSNDetailListAdapter(data: ArrayList<SnPickDetail.DataBean>) :
    BaseQuickAdapter<SnPickDetail.DataBean, BaseViewHolder>(
        R.layout.item_sn_detail,
        data
    ) {
    /**
     * Picks expressCode over orderId for the first column; a change reaches only rows bound after
     * it.
     */
    var switch: Boolean = false

    override fun convert(helper: BaseViewHolder, item: SnPickDetail.DataBean) {

        helper.setText(R.id.tv_orderId, if (switch) {
            item.expressCode?.toString()
        } else  if(!switch) {
            item.orderId?.toString()
        } else ""
        )
        // Written as picked/expected, for example "3/5".
        helper.setText(
            R.id.tv_count,
            item?.pickQty.toString() + "/" + item?.expectQty.toString()
        )
        helper.setTextColor(
            R.id.tv_orderId,
            if (item.isCheck) context.resources.getColor(R.color.colorPrimary) else context.resources.getColor(
                R.color.black
            )
        )
        helper.setTextColor(
            R.id.tv_count,
            if (item.isCheck) context.resources.getColor(R.color.colorPrimary)
            else if (item.pickQty == item.expectQty) context.resources.getColor(R.color.green)
            else context.resources.getColor(
                R.color.black
            )
        )

    }


}
