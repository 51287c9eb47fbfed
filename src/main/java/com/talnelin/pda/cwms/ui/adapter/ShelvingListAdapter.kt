/*
 * Binds each shelving task into an item_last_review_list row, turning the shelve status and order
 * type codes into Chinese labels and showing the remark only when there is one.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ShelvingList

/**
 *  描述:上架任务列表
 */
class ShelvingListAdapter(data: ArrayList<ShelvingList>) :
    BaseQuickAdapter<ShelvingList, BaseViewHolder>(
        R.layout.item_last_review_list,
        data
    ) {

    override fun convert(holder: BaseViewHolder, item: ShelvingList) {
        holder.setText(R.id.tv_order_id, item.receiptId) //订单编号
        holder.setText(R.id.tv_name, item.customerName) //货主
        // Codes outside the four shelve states give an empty label.
        var name = when(item.shelveStatus){
            2000101 -> "未上架"
            2000102 -> "部分上架"
            2000103 -> "已上架"
            2000104 -> "已取消"
            else ->""
        }
        holder.setText(R.id.tv_policy_type,name) //上下架状态
        // Visibility is set in both branches because recycled rows may carry the remark state of a
        // previous task.
        if (!TextUtils.isEmpty(item.remark)){
            holder.setText(R.id.tv_remark,"订单备注： "+item.remark?.toString())
            holder.getView<TextView>(R.id.tv_remark).visibility = View.VISIBLE
        }else{
            holder.getView<TextView>(R.id.tv_remark).visibility = View.GONE
        }
        // Order type codes are matched exactly; an unknown or null code leaves the type blank.
        var type = when(item.orderType){
            "CGRK" -> "采购入库"
            "DBRK" -> "调拨入库"
            "HHRK" -> "换货入库"
            "LYRK" -> "领用入库"
            "QTRK" -> "其他入库"
            "SCRK" -> "生产入库"
            "THRK" -> "退货入库"
            "XNRK" -> "虚拟入库"
            "YKRK" -> "越库入库"
            "B2BRK" -> "B2B入库"
            "CCPRK" -> "残次品入库"
            else ->""
        }


        holder.setText(R.id.tv_entity_type, type)//订单类型
        // A task still unshelved (2000101) shows its received quantity; every other status shows
        // the shelved quantity instead.
        if(item.shelveStatus==2000101){
            holder.setText(R.id.tv_superise,"实收数量:"+item.receivedQuantity)
        }else{
            holder.setText(R.id.tv_superise,"上架数量:"+item.shelvedQuantity)
        }
        holder.setText(R.id.tv_expected_count,"期望数量:"+item.expectedQuantity)

    }

}
