/*
 * Binds allocation task records to list rows, with the list animation chosen from the saved list
 * mode when the adapter is built. Each row shows the pick id, customer name, order count and
 * expected total. It also shows labels derived from the entity and policy type codes, and a
 * container code line only when a code is present.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.AllocateTaskList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class AllocateListAdapter(data: MutableList<AllocateTaskList>) :
    BaseQuickAdapter<AllocateTaskList, BaseViewHolder>(R.layout.item_last_receive_list, data){
    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    /**
     * Runs for every bound row. Rows are recycled, so each branch below writes both labels;
     * otherwise text left over from an earlier item could remain.
     */
    override fun convert(holder: BaseViewHolder, item: AllocateTaskList) {
        holder.setText(R.id.tv_order_no, item.pickId)
        // Entity type 3 shows as B2C and 4 as B2B. The policy label is set for 3, where 0
        // and 1 have labels and other values are blank; for other types it is cleared.
        when (item.entityType) {
            3 -> {
                holder.setText(R.id.tv_entity_type, "B2C订单")
                when (item.policyType) {
                    0 -> holder.setText(R.id.tv_policy_type, "杂单")
                    1 -> holder.setText(R.id.tv_policy_type, "批量单")
                    else -> holder.setText(R.id.tv_policy_type, "")
                }
            }

            4 -> {
                holder.setText(R.id.tv_entity_type, "B2B订单")
                holder.setText(R.id.tv_policy_type, "")
            }

            else -> {
                holder.setText(R.id.tv_entity_type, "")
                holder.setText(R.id.tv_policy_type, "")
            }
        }
        holder.setText(R.id.tv_allocation_id, item.containerCode?.toString())
        // A null or empty container code hides the line entirely, so rows without a container take
        // no space for it.
        holder.setGone(R.id.tv_allocation_id, TextUtils.isEmpty(item.containerCode))
        holder.setText(R.id.tv_customer_name, item.customerName)
        holder.setText(R.id.tv_order_count,"订单数量:${item.orderNum}")
        holder.setText(R.id.tv_expected_count,"商品总数:${item.expectQty}")
    }
}
