/*
 * Shows the order id and serial number of each picked serial record in an item_sn_picked row.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean

class SnOrderDetailAdapter(pickSubmitItemSnDTOList:ArrayList<CustomSnDetailBean.SnPick>) :
    BaseQuickAdapter<CustomSnDetailBean.SnPick, BaseViewHolder>(
        R.layout.item_sn_picked, pickSubmitItemSnDTOList
    ) {

    override fun convert(helper: BaseViewHolder, item: CustomSnDetailBean.SnPick) {
        helper.setText(R.id.tv_order_id, item.orderId?.toString())
        helper.setText(R.id.tv_picked, item.itemSn?.toString())
        // A record without a serial number hides its ll_item container; records with one leave
        // visibility untouched here.
        if(TextUtils.isEmpty(item.itemSn)){
            helper.setGone(R.id.ll_item,true)
        }
    }

}
