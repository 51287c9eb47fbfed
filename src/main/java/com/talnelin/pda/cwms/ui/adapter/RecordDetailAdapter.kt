/*
 * Renders each PackedRecordData.DataBean as one row of item name, barcode, item code and quantity.
 * RecordAdapter creates one instance for each group row.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.PackedRecordData
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class RecordDetailAdapter (data: MutableList<PackedRecordData.DataBean>)  : BaseQuickAdapter<PackedRecordData.DataBean, BaseViewHolder>(R.layout.item_record_item_detail, data){
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    /**
     * The three text fields use a safe call, so a null value reaches setText as null rather than
     * as the string "null".
     */
    override fun convert(holder: BaseViewHolder, item: PackedRecordData.DataBean) {
        holder.setText(R.id.tv_shop_name, item.itemName?.toString())
        holder.setText(R.id.tv_shop_barcode, item.barCode?.toString())
        holder.setText(R.id.tv_shop_skuId, item.itemCode?.toString())
        holder.setText(R.id.tv_shop_num, item.quantity.toString())

    }

}
