/*
 * Binds pick-detail rows for a quick-pick list through BaseQuickAdapter. Each row shows the
 * location, item fields, a pick-status badge and the picked quantity against the expected
 * quantity. Whether the picture and the spec, form, expiry and batch sections show is read from
 * the cached user and CacheUtil flags on every bind. A flag change therefore appears only on rows
 * that are bound again. Because RecyclerView reuses holders, each setting that can differ between
 * rows is written in both its states.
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

class TopSpeedPickTaskAdapter(data: ArrayList<LastPickDetailList>) :BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(R.layout.item_top_quick_pick_detail, data){

    init {
        // The list animation is chosen once, from SettingUtil.getListMode() at construction, and
        // is not updated if that setting changes later.
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: LastPickDetailList) {
        holder.setText(R.id.tv_location_name, "库位:  ${item.locationName}")

        // The `!!` throws NullPointerException when no user is cached, so a user must be stored
        // before any row binds.
        if (CacheUtil.getUser()!!.pickPictureFlag) {
            holder.setGone(R.id.iv_icon, false)
        }else{
            holder.setGone(R.id.iv_icon, true)
        }

        // setGone(id, true) hides the view, so each flag is negated: a section shows only when its
        // CacheUtil flag is true.
        holder.setGone(R.id.ll_spec, !CacheUtil.getSpecifcation())
        holder.setGone(R.id.ll_form, !CacheUtil.getGoodsForm())
        holder.setGone(R.id.ll_expiryDate, !CacheUtil.getGoodsExpirDate())
        holder.setGone(R.id.ll_batch, !CacheUtil.getGoodsBatch())

        holder.setText(R.id.tv_shop_spec, item.skuProperty)

        // Both branches set the root and title backgrounds, so a reused holder never keeps the
        // highlight of a previously checked row.
        if (item.checked){
            holder.setBackgroundColor(R.id.item_root_view,context.resources.getColor(R.color.item_selected_color))
            holder.setBackgroundColor(R.id.ll_pick_title,context.resources.getColor(R.color.item_selected_color))
        }else{
            holder.setBackgroundColor(R.id.item_root_view,context.resources.getColor(R.color.white))
            holder.setBackgroundColor(R.id.ll_pick_title,context.resources.getColor(R.color.white))
        }

        val actualPickNum = holder.getView<TextView>(R.id.tv_actual_pick_num)



        // Status codes -1, 0 and 1 map to the in-progress, to-pick and picked badges. Any other
        // code leaves the text, colour and background from the holder's previous bind.
        when(item.itemStatusCode){
            -1 ->{
                holder.setText(R.id.tv_pick_state, "拣货中")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.text_color_9143))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_pink_blue_bg)
            }
            0 ->{
                holder.setText(R.id.tv_pick_state, "待拣货")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.text_color_3751))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_blue_bg)
            }
            1 ->{
                holder.setText(R.id.tv_pick_state, "已拣货")
                holder.setTextColor(R.id.tv_pick_state, holder.itemView.resources.getColor(R.color.text_color_C692))
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_green_bg)
            }
        }


        holder.setText(R.id.tv_shop_name, item.itemName)

        holder.setText(R.id.tv_shop_barcode,item.barCode)
        holder.setText(R.id.tv_shop_type,item.normalFlag)
        holder.setText(R.id.tv_expiry_date,item.expireDate)
        holder.setText(R.id.tv_batch,item.lotNumber)
        // A zero quantity shows as blank instead of "0". For example 0 gives "" and 3 gives "3".
        if (item.actualPickQty == 0){
            holder.setText(R.id.tv_actual_pick_num, "")
        }else{
            holder.setText(R.id.tv_actual_pick_num, item.actualPickQty.toString())
        }

        // The slash is part of this text, so an actual quantity of 3 and expectQty 10 read as
        // "3/10" across the two views.
        holder.setText(R.id.tv_expect_qty,"/"+item.expectQty)

    }
}
