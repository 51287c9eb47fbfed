/*
 * Lists replenishment tasks, one ReplenishTaskListDataResponse per row, with progress shown as
 * actual over should quantity. The status code sets both the status label and the button text. A
 * tap on the button goes to the registered OnItemViewClickListener with the row's item, and that
 * listener decides what the tap does.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReplenishTaskListDataResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemViewClickListener
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 补货任务列表。行内按钮按状态领取（新记录）或取消领取（已领取）任务
 */
class ReplenishmentListAdapter(data: ArrayList<ReplenishTaskListDataResponse>) :
    BaseQuickAdapter<ReplenishTaskListDataResponse, BaseViewHolder>(R.layout.item_last_replenishment_list, data) {

    /**
     * Receives the button taps; taps before setButtonListener is called do nothing.
     */
    private var buttonClickListener: OnItemViewClickListener? = null

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    fun setButtonListener(listener: OnItemViewClickListener) {
        buttonClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ReplenishTaskListDataResponse) {
        holder.setText(R.id.tv_code, item.replLotNum)
        holder.setText(R.id.tv_customer, item.customerName)
        holder.setText(R.id.tv_itemName, item.itemName)
        holder.setText(R.id.tv_lotNumber, item.lotNumber)
        holder.setText(R.id.tv_date, item.productDate)
        // Any normalFlag other than ZP, null included, is shown as 不良品.
        holder.setText(R.id.tv_normalFlag, if (item.normalFlag == "ZP") "正常品" else "不良品")
        // Example: actualQuantity 3 and shouldReplQuantity 10 show 3/10.
        holder.setText(R.id.tv_num, "${item.actualQuantity}/${item.shouldReplQuantity}")
        holder.setText(R.id.tv_person, item.recipients)
        when (item.status) {
            "2041001" -> {
                holder.setText(R.id.tv_status, "新记录")
                holder.setText(R.id.tv_button, "领取")
            }
            "2041004" -> {
                holder.setText(R.id.tv_status, "已领取")
                holder.setText(R.id.tv_button, "取消领取")
            }
            else -> {
                // An unknown status code shows no label, yet the button still reads 领取.
                holder.setText(R.id.tv_status, "")
                holder.setText(R.id.tv_button, "领取")
            }
        }
        // The click listener is replaced on every bind so that it carries the item the row shows
        // now.
        holder.getView<TextView>(R.id.tv_button).setOnClickListener {
            buttonClickListener?.childViewClick(it, item)
        }
    }
}
