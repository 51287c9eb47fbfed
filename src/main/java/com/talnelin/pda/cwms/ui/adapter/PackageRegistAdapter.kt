/*
 * Binds each PackageItemBean to one item_package_regist row, copying its pick id, order number,
 * date, customer, picked quantity and material code into text views. Whether the consumable
 * section shows is read from CacheUtil on every bind, so a changed setting takes effect as rows
 * are rebound.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.PackageItemBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.SettingUtil

class PackageRegistAdapter(data: MutableList<PackageItemBean>) :
        BaseQuickAdapter<PackageItemBean, BaseViewHolder>(R.layout.item_package_regist, data) {

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: PackageItemBean) {
        holder.setText(R.id.tv_order_id, item.pickId?.toString())
        holder.setText(R.id.tv_order_num, item.orderNum.toString())
        holder.setText(R.id.tv_order_date, item.operatorDate?.toString())
        holder.setText(R.id.tv_consignor, item.customerName?.toString())
        holder.setText(R.id.tv_package_count, item.actualPickQty.toString())
        holder.setText(R.id.tv_consumable_code, item.materialCode?.toString())
        // GONE rather than INVISIBLE, so a hidden consumable section takes no space in the row.
        holder.getView<LinearLayout>(R.id.ll_consumable).visibility = if (CacheUtil.getPackageConsumable()) View.VISIBLE else View.GONE
    }
}
