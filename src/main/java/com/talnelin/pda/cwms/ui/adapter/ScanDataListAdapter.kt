/*
 * Binds each ScanData record to a row showing its receipt code, location name, item code and
 * scanned quantity, with the row animation taken from the saved list mode.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ScanData
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 数据扫描列表
 */
class ScanDataListAdapter(data: ArrayList<ScanData>) :
    BaseQuickAdapter<ScanData, BaseViewHolder>(R.layout.item_scan_data_list, data) {

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ScanData) {
        holder.setText(R.id.tv_order_code, item.receiptCode)
        holder.setText(R.id.tv_location_name, item.locationName)
        // The goods-name field is filled with itemCode.
        holder.setText(R.id.tv_goods_name, item.itemCode)
        holder.setText(R.id.tv_count, item.scanQuantity.toString())
    }
}
