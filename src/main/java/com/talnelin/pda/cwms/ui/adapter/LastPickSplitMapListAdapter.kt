/*
 * Renders split-map cells in one of two modes fixed at construction. In scan-grid mode, each cell
 * shows sequenceStr and is filled with the primary color when its item is checked. Otherwise, each
 * cell shows its sequence number and only the cell at index cur gets a magenta code label. cur and
 * isScanGird are public and read at bind time, so callers that change them must refresh the list.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.SplitMap
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class LastPickSplitMapListAdapter(
    data: ArrayList<SplitMap>,
    curPos: Int,
    isGird: Boolean
) : BaseQuickAdapter<SplitMap, BaseViewHolder>(R.layout.gird_item_child_split_map, data) {

    /**
     * Index of the highlighted cell. The default -1 matches no position, so nothing is
     * highlighted.
     */
    var cur = -1

    var isScanGird = false


    init {
        //添加动画
        setAdapterAnimation(this, SettingUtil.getListMode())
        this.cur = curPos
        isScanGird = isGird
    }

    override fun convert(holder: BaseViewHolder, item: SplitMap) {
        holder.setText(R.id.tv_split_code, when (isScanGird) {
            false -> "${item.sequence}号"
            true -> "${item.sequenceStr}-"
        })
        holder.setText(R.id.tv_split_num, "* ${item.itemQty}")
        // Each branch sets the background and both text colors, so a recycled cell never keeps
        // another item's colors.
        if (isScanGird) {
            if (item.isChecked) {
                holder.setBackgroundColor(R.id.ll_split_map, context.resources.getColor(R.color.colorPrimary))
                holder.setTextColor(R.id.tv_split_code, context.resources.getColor(R.color.white))
                holder.setTextColor(R.id.tv_split_num, context.resources.getColor(R.color.white))
            } else {
                holder.setBackgroundColor(R.id.ll_split_map, context.resources.getColor(R.color.white))
                holder.setTextColor(R.id.tv_split_code, context.resources.getColor(R.color.black))
                holder.setTextColor(R.id.tv_split_num, context.resources.getColor(R.color.black))
            }
        } else {
            holder.setBackgroundColor(R.id.ll_split_map, context.resources.getColor(R.color.white))
            // The position comes from indexOf, so when equal items exist the first match decides
            // which cell is highlighted.
            if (cur == data.indexOf(item)) {
                holder.setBackgroundResource(R.id.tv_split_code, R.color.magenta)
                holder.setTextColor(R.id.tv_split_code, context.resources.getColor(R.color.white))
            } else {
                holder.setBackgroundResource(R.id.tv_split_code, R.color.white)
                holder.setTextColor(R.id.tv_split_code, context.resources.getColor(R.color.black))
            }
        }
    }
}
