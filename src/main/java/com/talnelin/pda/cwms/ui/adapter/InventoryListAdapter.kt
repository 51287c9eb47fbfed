/*
 * Turns stock-taking task records into list rows through BaseQuickAdapter, which calls convert for
 * each row it binds. The constructor applies the list animation mode stored in SettingUtil.
 * convert maps the numeric status and dimension codes and the type code to fixed labels, with an
 * empty label for any unmatched code. It then shows location and goods progress as done/total.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.util.Log

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.StockTakingItemBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class InventoryListAdapter(data: ArrayList<StockTakingItemBean>) :
        BaseQuickAdapter<StockTakingItemBean, BaseViewHolder>(R.layout.item_inventory_item, data) {

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: StockTakingItemBean) {
        // isTakingMain is a nullable Boolean, so the else branch covers null and shows the id with
        // no suffix.
        holder.setText(R.id.tv_inventory_id, when (item.isTakingMain) {
            true -> item.id?.toString() + "(复盘)"
            false -> item.id?.toString() + "(主盘)"
            else -> item.id?.toString()
        })

        holder.setText(R.id.tv_policy_type, when (item.takingStatus) {
            2048101L -> "新记录"
            2048102L -> "盘点中"
            2048103L -> "已完成"
            2048104L -> "生成损益"
            else -> ""
        })

        holder.setText(R.id.tv_user_name, item.customerName?.toString())

        holder.setText(R.id.tv_entity_type, when (item.takingDimension) {
            2048201L -> "商品"
            2048202L -> "库位"
            else -> ""
        })
        // takingType is matched against string codes, while the status and dimension fields above
        // are matched as Long values.
        holder.setText(R.id.tv_inventory_type, when (item.takingType) {
            "2048001" -> "计划"
            "2048002" -> "动碰"
            "2048003" -> "随机"
            else -> ""
        })

        // Both counts pass through toInt before they are put in the text, so 3 completed of 10
        // locations shows as "库位: 3/10". A null count prints as null in the text.
        holder.setText(R.id.tv_order_count, "库位: ${item.completedLocationNum?.toInt()}/${item.locationNum?.toInt()}")
        holder.setText(R.id.tv_goods_count, "商品: ${item.totalStockTakingQuantity?.toInt()}/${item.totalQuantity?.toInt()}")
        Log.d("TAGG", "${item.totalStockTakingQuantity} ${item.totalQuantity}")
    }
}
