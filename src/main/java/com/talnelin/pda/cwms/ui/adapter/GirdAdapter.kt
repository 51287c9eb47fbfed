/*
 * Shows each allocation detail as a numbered grid cell with its split progress. The cell's colour
 * and background depend on how the allocated total compares with the expected total. Both totals
 * are summed from the entry's `list` by two private helpers, which `convert` calls on every bind.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.AllocateDetailResponse
import com.talnelin.pda.cwms.data.model.bean.SplitterWallDetail

class GirdAdapter : BaseQuickAdapter<AllocateDetailResponse.DataBean, BaseViewHolder> {

    constructor(data:MutableList<AllocateDetailResponse.DataBean>):super(R.layout.item_layout_gird,data)

    override fun convert(helper: BaseViewHolder, item: AllocateDetailResponse.DataBean) {
        // The label comes from the item's position in the adapter data via `indexOf`, plus one,
        // padded to two digits; the third entry shows "03".
        val index = "%02d".format(data.indexOf(item) + 1)
        helper.setText(R.id.tv_index, index)
        // An entry with an empty `list` goes to the else branch and is drawn as a no-data cell
        // with "-" as its progress.
        if(item.list.isNotEmpty()){
            //应拆件数
            val count = sumCount(item)
            //已拆件数
            val checkCount = sumCheckQty(item)
            // `checked` only changes the index colour here; the content text is "*count" either
            // way.
            if (item.checked) {
                helper.setText(R.id.tv_content, "*$count")
                helper.setTextColorRes(R.id.tv_index,R.color.custom_selected)
            } else {
                helper.setText(R.id.tv_content, "*$count")
                helper.setTextColorRes(R.id.tv_index, R.color.custom_white)
            }
            helper.setText(R.id.tv_split, "$checkCount/$count")
            // This default colour is overwritten by the checks below, which run in order so that
            // later ones win. With expected 3+2=5 and allocated 0, the "allocating" style is set
            // first and then replaced by "unallocated". With expected 0 and allocated 0, both of
            // the last two checks match, and "allocated" wins.
            helper.setTextColorRes(R.id.tv_content, R.color.color_unallocate)
            if (checkCount < count) {
                helper.setTextColorRes(R.id.tv_content, R.color.color_allocating)
                helper.setBackgroundResource(R.id.tv_content, R.mipmap.icon_bg_allocating)
                // A checked, partly allocated entry uses the yellow variants in place of the
                // normal allocating style.
                if(item.checked){
                    helper.setTextColorRes(R.id.tv_content, R.color.yellow)
                    helper.setBackgroundResource(R.id.tv_content, R.mipmap.icon_bg_allocating_yellow)
                }
            }
            if (checkCount == 0) {
                helper.setTextColorRes(R.id.tv_content, R.color.color_unallocate)
                helper.setBackgroundResource(R.id.tv_content, R.mipmap.icon_bg_unlocate)
            }
            if (checkCount == count) {
                helper.setTextColorRes(R.id.tv_content, R.color.color_allocated)
                helper.setBackgroundResource(R.id.tv_content, R.mipmap.icon_bg_allocated)
            }
        }else{
            helper.setText(R.id.tv_content, "")
            helper.setText(R.id.tv_split, "-")
            helper.setTextColorRes(R.id.tv_content,R.color.color_allocated)
            helper.setBackgroundResource(R.id.tv_content, R.mipmap.icon_no_data)
        }
    }

    /**
     * 求出已拆唯种总数
     */
    private fun sumCheckQty(data: AllocateDetailResponse.DataBean):Int{
        // Adds `allocated` across every row of the entry; an empty list gives 0.
        var sum = 0
        data.list.forEach {
            sum+= it.allocated
        }
        return sum
    }

    /**
     * 求出应拆唯种总数
     */
    private fun sumCount(data: AllocateDetailResponse.DataBean):Int{
        // Adds `expectQty` across every row; this is the denominator shown in "checked/count".
        var sum = 0
        data.list.forEach {
            sum+= it.expectQty
        }
        return sum
    }
}
