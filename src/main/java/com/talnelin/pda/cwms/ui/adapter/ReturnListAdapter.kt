/*
 * Lists return receipts (ReceiveTaskList). It maps the numeric receiptStatus and the THRK order
 * type to labels and shows progress as received over expected quantity. Null fields are shown as
 * empty text or 0, so a missing field leaves a blank instead of an error.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 退货入库单列表
 */
class ReturnListAdapter(data: ArrayList<ReceiveTaskList>) :
    BaseQuickAdapter<ReceiveTaskList, BaseViewHolder>(R.layout.item_last_return_list, data) {

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ReceiveTaskList) {
        holder.setText(R.id.tv_expressCode, item.expressCode ?: "")
        holder.setText(R.id.tv_customerName, item.customerName ?: "")
        holder.setText(
            R.id.tv_status,
            when (item.receiptStatus) {
                2000001 -> "新记录"
                2000002 -> "收货中"
                2000003 -> "已验收"
                2000004 -> "已取消"
                else -> ""
            }
        )
        // Any other order type is shown as its raw code, or as empty text when it is null.
        holder.setText(R.id.tv_type, if (item.orderType == "THRK") "退货入库" else item.orderType ?: "")
        // receivedQuantity goes through toInt() before it is shown, and both counts fall back to 0
        // when null, so a row with neither shows 0/0.
        holder.setText(R.id.tv_num, "${item.receivedQuantity?.toInt() ?: 0}/${item.expectedQuantity ?: 0}")
        // The remark row is hidden when there is no remark, so no empty line is left.
        holder.setGone(R.id.ll_memo, TextUtils.isEmpty(item.remark))
        holder.setText(R.id.tv_memo, item.remark ?: "")
    }
}
