/*
 * Shows pick-detail rows in read-only form: the location, status chip, item fields, picked
 * quantity and expected quantity, with no listeners and no way to edit. Highlighting follows the
 * row's checked flag, and the status chip follows the same -1/0/1 mapping as the editable pick
 * list. Visibility of the image depends on the cached user, which is read on each bind.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 拣货详情列表Adapter
 */
class B2CBulkQuickPickDetailAdapter(data:ArrayList<LastPickDetailList>) : BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(R.layout.item_last_quick_pick_detail,data) {
    /**
     * The list animation mode is read once when the adapter is built.
     */
    init {
        setAdapterAnimation(this,SettingUtil.getListMode())
    }
    override fun convert(baseViewHolder: BaseViewHolder, item: LastPickDetailList) {
        baseViewHolder.setText(R.id.tv_location_name, "库位:  " + item.locationName)
        // The cached user is read with !! on every bind, so binding a row with no user cached
        // throws.
        if (CacheUtil.getUser()!!.pickPictureFlag){
            baseViewHolder.setGone(R.id.iv_icon,false)
        }else{
            baseViewHolder.setGone(R.id.iv_icon,true)
        }
        if (item.checked) {
            baseViewHolder.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.item_selected_color))
            baseViewHolder.setBackgroundColor(R.id.ll_pick_title, context.resources.getColor(R.color.item_selected_color))
        } else {
            baseViewHolder.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.white))
            baseViewHolder.setBackgroundColor(R.id.ll_pick_title, context.resources.getColor(R.color.white))
        }
        val tvPickNum = baseViewHolder.getView<TextView>(R.id.tv_actual_pick_num)
        // -1 is in progress, 0 is waiting and 1 is picked; other codes leave the chip as an
        // earlier bind of this view set it.
        when (item.itemStatusCode) {
            -1 -> {
                baseViewHolder.setText(R.id.tv_pick_state, "拣货中")
                baseViewHolder.setTextColor(R.id.tv_pick_state, baseViewHolder.itemView.resources.getColor(R.color.text_color_9143))
                baseViewHolder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_pink_blue_bg)
            }
            0 -> {
                baseViewHolder.setText(R.id.tv_pick_state, "待拣货")
                baseViewHolder.setTextColor(R.id.tv_pick_state, baseViewHolder.itemView.resources.getColor(R.color.text_color_3751))
                baseViewHolder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_blue_bg)
            }
            1 -> {
                baseViewHolder.setText(R.id.tv_pick_state, "已拣货")
                baseViewHolder.setTextColor(R.id.tv_pick_state, baseViewHolder.itemView.resources.getColor(R.color.text_color_C692))
                baseViewHolder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_green_bg)
            }
            else -> {}
        }
        baseViewHolder.setText(R.id.tv_shop_name, item.itemName)
        baseViewHolder.setText(R.id.tv_shop_barcode, item.barCode)
        baseViewHolder.setText(R.id.tv_shop_type, item.normalFlag)
        baseViewHolder.setText(R.id.tv_expiry_date, item.expireDate)
        baseViewHolder.setText(R.id.tv_batch, item.lotNumber)
        // Zero shows as blank, so a row with 0 of 5 picked displays an empty count followed by
        // "/5".
        if (item.actualPickQty == 0) {
            baseViewHolder.setText(R.id.tv_actual_pick_num, "")
        } else {
            baseViewHolder.setText(R.id.tv_actual_pick_num, item.actualPickQty.toString())
        }
        // The expected quantity follows a slash next to the picked count, so 3 picked of 5 reads
        // "3" then "/5".
        baseViewHolder.setText(R.id.tv_pick_num, "/" + item.expectQty)
    }
}
