/*
 * Binds receipt summaries to list rows. Each row shows the id, a status label, the customer,
 * expected and received totals, an optional remark, and a comma-joined text of the capture modes
 * the receipt needs.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class ReceiveListAdapter(data: MutableList<ReceiveTaskList>) : BaseQuickAdapter<ReceiveTaskList, BaseViewHolder>(R.layout.item_last_receive_list,data) {
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: ReceiveTaskList) {
        holder?.setText(R.id.tv_order,item.receiptId)
        // Only codes 2000001 to 2000004 get a label here; any other status shows an empty label.
        holder?.setText(R.id.tv_policy_type,
            when(item.receiptStatus){
                2000001 -> "新记录"
                2000002 -> "收货中"
                2000003 -> "已验收"
                2000004 -> "已取消"
                else -> ""
            }
        )
        // A null customer name is shown as empty text.
        holder?.setText(R.id.tv_client_name,if (item.customerName == null)  ""  else item.customerName.toString() )
        holder?.setText(R.id.tv_expected_count,"总数:"+item.expectedQuantity?.toString() )
        holder?.setText(R.id.tv_count,"签收:"+item.receivedQuantity?.toString() )

        // The remark view is hidden when the remark is empty, so a recycled row does not keep an
        // earlier remark.
        if(!TextUtils.isEmpty(item.remark)){
            holder?.setText(R.id.tv_remark,"订单备注： "+ if (item.remark == null)  ""  else item.remark.toString() )
            holder?.getView<TextView>(R.id.tv_remark)?.setVisibility(View.VISIBLE)
        }else{
            holder?.getView<TextView>(R.id.tv_remark)?.setVisibility(View.GONE)
        }
        makeData(item.isNoAsn, item.isBatchMgmt, item.isShelfLifeMgmt)
        holder?.setText(R.id.tv_entity_type,makeData(item.isNoAsn, item.isBatchMgmt, item.isShelfLifeMgmt )
        )

    }

    /**
     * Only an explicit false leaves a mode out, so a null flag counts as enabled. Enabled parts
     * are joined with commas in SN, batch, expiry order; for example, true, null, false gives
     * "采集SN,采集批次".
     */
    private fun makeData(isNoAsn: Boolean?, isBatchMgmt: Boolean?, isShelfLifeMgmt: Boolean?): String? {
        var str1 = if (isNoAsn == false) "" else "采集SN"
        var str2 = if (isBatchMgmt == false) "" else "采集批次"
        var str3 = if (isShelfLifeMgmt == false) "" else "采集效期"
        var str = ""

        // All three flags false gives an empty string.
        if ( TextUtils.isEmpty(str1) && TextUtils.isEmpty(str2) && TextUtils.isEmpty(str3)){
            return ""
        }else{
            if(!TextUtils.isEmpty(str1)){
                str = str+str1
            }
            if(!TextUtils.isEmpty(str2)) {
                str = if (TextUtils.isEmpty(str)) str2 else str+ "," + str2
            }
            if(!TextUtils.isEmpty(str3)) {
                str = if (TextUtils.isEmpty(str)) str3 else str+ "," + str3
            }
        }
        return str
    }
}
