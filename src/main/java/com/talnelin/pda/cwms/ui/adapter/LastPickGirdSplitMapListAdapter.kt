/*
 * Binds each SplitMap entry into a grid cell that shows its sequenceStr followed by "*" and its
 * quantity. Checked entries get a primary-colour background with white text, and the rest get a
 * white background with black text.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.SplitMap
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * The cell layout is fixed, so callers pass only the list that backs the adapter.
 */
class LastPickGirdSplitMapListAdapter(data: ArrayList<SplitMap>):BaseQuickAdapter<SplitMap, BaseViewHolder>(R.layout.gird_item_child_split_map,data) {
    init {
        setAdapterAnimation(this,SettingUtil.listMode)
    }
    override fun convert(holder: BaseViewHolder, item: SplitMap) {
        holder.setText(R.id.tv_split_code,item.sequenceStr+"*")
        holder.setText(R.id.tv_split_num,(item.itemQty))

        // Both branches set all three colours, so a recycled cell never keeps the previous entry's
        // highlight.
        if(item.isChecked){
            holder.setBackgroundColor(R.id.ll_split_map, context.resources.getColor(R.color.colorPrimary))
            holder.setTextColor(R.id.tv_split_code,context.resources.getColor(R.color.white))
            holder.setTextColor(R.id.tv_split_num,context.resources.getColor(R.color.white))
        }else{
            holder.setBackgroundColor(R.id.ll_split_map, context.resources.getColor(R.color.white))
            holder.setTextColor(R.id.tv_split_code,context.resources.getColor(R.color.black))
            holder.setTextColor(R.id.tv_split_num,context.resources.getColor(R.color.black))
        }
    }
}
