/*
 * Binds batch-review list rows with pick id, customer, order count and expected goods total, plus
 * type labels derived from entityType and policyType.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.BatchReviewList

class BatchReviewListAdapter(data: MutableList<BatchReviewList>) : BaseQuickAdapter<BatchReviewList, BaseViewHolder>(R.layout.item_last_review_list, data) {
    override fun convert(holder: BaseViewHolder, item: BatchReviewList) {
        holder.setText(R.id.tv_id, item.pickId)
        holder.setText(R.id.tv_cus_name, item.customerName)
        // Type 3 shows B2C with a policy label, where "0" gives 杂单, "1" gives 批量单 and anything
        // else is blank; type 4 shows B2B with no policy label; any other type leaves both labels
        // blank.
        when (item.entityType) {
            3 -> {
                holder.setText(R.id.tv_entity_type, if (item.entityType == 3) "B2C订单" else "")
                holder.setText(R.id.tv_policy_type, if (item.policyType == "0") "杂单" else if (item.policyType == "1") "批量单" else "")
            }
            4 -> {
                holder.setText(R.id.tv_entity_type, if (item.entityType == 4) "B2B订单" else "")
                holder.setText(R.id.tv_policy_type, "")
            }
            else -> {
                holder.setText(R.id.tv_entity_type, if (item.entityType == 3) "B2C订单" else "")
                holder.setText(R.id.tv_policy_type, "")

            }
        }
        holder.setText(R.id.iv_count, "订单数量:${item.orderNum}")
        holder.setText(R.id.tv_expected_count, "商品总数:${item.expectQty}")
    }
}
