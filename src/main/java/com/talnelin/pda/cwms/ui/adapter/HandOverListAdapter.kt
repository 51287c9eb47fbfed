/*
 * Shows pick tasks waiting for hand-over as cards. Each card has the pick id, the logistics name,
 * the customer, the order type, the order count and the goods count. The list animation is chosen
 * once, from the global list-mode setting, when the adapter is built.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.PickTaskList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class HandOverListAdapter : BaseQuickAdapter<PickTaskList, BaseViewHolder> {

    private var checkBoxClick: (Boolean, PickTaskList) -> Unit = { _, _ -> }

    private var method: (PickTaskList, View, Int) -> Unit = { _, _, _ -> }

    constructor(data: ArrayList<PickTaskList>) : super(R.layout.item_hand_over, data){
        // The animation is read from `SettingUtil.listMode` only here, so a later change to the
        // setting does not affect an adapter that already exists.
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(helper: BaseViewHolder, item: PickTaskList) {
        helper.setText(R.id.tv_pick_id, item.pickId)
        // Wraps the logistics name in parentheses, for example "(name)".
        helper.setText(R.id.tv_express, "(" + item.logisticsName + ")")
        //交接类型
        if(item.entityType ==3){
            helper.setText(R.id.tv_policy_type, when (item.policyType) {
                "0" -> "杂单"
                "1" -> "批量"
                else -> ""
            })
        } else {
            helper.setText(R.id.tv_policy_type, "")
        }
        helper.setText(R.id.tv_herchant,item.customerName)
        // Type 3 shows as B2C and 4 as B2B; any other value clears the text.
        helper.setText(R.id.tv_entity_type, when (item.entityType) {
            3 -> "B2C订单"
            4 -> "B2B订单"
            else -> ""
        })
        helper.setText(R.id.tv_order_count, "订单数量:${item.orderNum}")
        helper.setText(R.id.tv_goods_count, "商品总数:${item.expectQty}")
    }

    fun setCheckBoxClick(checkBoxClick: (Boolean, PickTaskList) -> Unit){
        this.checkBoxClick = checkBoxClick
    }

    fun setChildClick(method: (PickTaskList, View, Int) -> Unit){
        this.method = method
    }
}
