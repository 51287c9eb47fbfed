/*
 * Binds each pick task to a row showing its pick id, carrier, optional container code, status,
 * order type and counts. Touches are passed to two callbacks that the host sets after
 * construction. One is for the checkbox, which is visible only while isMerge is true. The other is
 * for the cancel area. Both callbacks default to no-ops, so touches before setup do nothing.
 * isMerge is read at bind time, so changing it takes effect only after the rows are bound again.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.PickTaskList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class LastPickListAdapter(data: ArrayList<PickTaskList>) :
    BaseQuickAdapter<PickTaskList, BaseViewHolder>(R.layout.item_last_pick_list, data) {

    /**
     * 判断是否是合拣
     */
    var isMerge: Boolean = false

    /**
     * Receives the negation of the task's checked flag, which is the state the box is about to
     * switch to, plus the row's task.
     */
    private var checkBoxClick: (isCheck: Boolean, pickTaskList: PickTaskList) -> Unit =
        { _, _ -> }

    /**
     * Receives the task, the clicked view and the task's index in data.
     */
    private var method: (pickTaskList: PickTaskList, view: View, position: Int) -> Unit =
        { _, _, _ -> }

    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: PickTaskList) {
        val checkBox = holder.getView<CheckBox>(R.id.checkbox)
        if (isMerge) {
            checkBox.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.GONE
        }

        // Fires on touch-down rather than on click and returns false, so the CheckBox still
        // handles the touch and toggles itself. For example, an unchecked task reports true.
        checkBox.setOnTouchListener() { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                this.checkBoxClick(!item.checked, item)
            }
            return@setOnTouchListener false
        }
        // Set on every bind because recycled rows may still show another task's state.
        checkBox.isChecked = item.checked
        holder.setText(R.id.tv_location_code, item.pickId)
        holder.setText(R.id.tv_express, "(${item.logisticsName})")

        if (!TextUtils.isEmpty(item.containerCode)) {
            holder.getView<TextView>(R.id.tv_pick_container_code).visibility = View.VISIBLE
            holder.setText(R.id.tv_pick_container_code, "(${item.containerCode})")
        } else {
            holder.getView<TextView>(R.id.tv_pick_container_code).visibility = View.GONE
        }

        // The cancel area shows only when workOrderType is 2. Both -1 and any other value hide it.
        holder.setVisible(R.id.ll_cancel, when {
            item.workOrderType != -1 -> item.workOrderType == 2
            else -> false
        })

        val llCancel = holder.getView<LinearLayout>(R.id.ll_cancel)
        llCancel.setOnClickListener() {
            // The index is looked up at click time with indexOf, so it is -1 if the task is no
            // longer in data.
            method(item, it, data.indexOf(item))
        }
        holder.setText(R.id.tv_split_status, when (item.status) {
            2020001 -> "新记录"
            2020002 -> "拣货中"
            else -> ""
        })

        // Status 2020002 gets dark orange, and every other status, including unlabelled ones, uses
        // the primary color.
        holder.setTextColorRes(R.id.tv_split_status, when (item.status) {
            2020002 -> R.color.darkorange
            else -> R.color.colorPrimary
        })

        // For other entity types tv_policy_type is cleared.
        if (item.entityType == 3) {
            holder.setText(R.id.tv_policy_type, when (item.policyType) {
                "0" -> "杂单"
                "1" -> "批量"
                else -> ""
            })
        } else {
            holder.setText(R.id.tv_policy_type, "")
        }
        holder.setText(R.id.tv_customer_name, item.customerName)
        holder.setText(R.id.tv_entity_type, when (item.entityType) {
            3 -> "B2C订单"
            4 -> "B2B订单"
            else -> ""
        })
        holder.setText(R.id.tv_order_count, "订单数量:${item.orderNum}")
        holder.setText(R.id.tv_goods_count, "商品总数:${item.expectQty}")
        holder.setText(R.id.tv_location_area_code,"库区:${item.zoneName}")
    }

    fun setCheckBoxClick(checkBoxClick: (isCheck: Boolean, pickTaskList: PickTaskList) -> Unit) {
        this.checkBoxClick = checkBoxClick
    }

    fun setChildClick(method: (pickTaskList: PickTaskList, view: View, position: Int) -> Unit) {
        this.method = method
    }
}
