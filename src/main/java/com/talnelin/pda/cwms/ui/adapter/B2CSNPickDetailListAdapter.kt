/*
 * Binds serial-number pick rows for display only. It uses the same visibility settings, status
 * labels and checked highlighting as the editable pick list, plus an "SN" tag for items whose
 * isOutCollectSn is set. The count field is made unfocusable on every bind and gets no listeners,
 * so quantities change only through the data list and a rebind. The location label is the only
 * view given a tap handler, and setLocationNameListener must be called before it is tapped.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.SettingUtil

class B2CSNPickDetailListAdapter(data: ArrayList<LastPickDetailList>) :
    BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(
        R.layout.item_last_sn_pick_detail,
        data
    ) {
    lateinit var editPickNumListener: OnItemInputNumClickListener
    /**
     * Receives the tapped row's locationName; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var locationNameClickListener: OnItemLocationClickListener

    init {
        // Item animation follows the list mode stored in settings.
        setAdapterAnimation(SettingUtil.getListMode())
    }

    fun setLocationNameListener(locationNameClickListener: OnItemLocationClickListener) {
        this.locationNameClickListener = locationNameClickListener
    }

    /**
     * Runs on each bind; every value below comes from the item or the cache, so a recycled view is
     * fully redrawn.
     */
    override fun convert(helper: BaseViewHolder, item: LastPickDetailList) {
        // CacheUtil.getUser() must be non-null on every bind, or the !! throws.
        if (CacheUtil.getUser()!!.pickPictureFlag) {
            helper.setGone(R.id.iv_icon, false)
        } else {
            helper.setGone(R.id.iv_icon, true)
        }
        helper.setGone(R.id.ll_spec, !CacheUtil.getSpecifcation())
        helper.setGone(R.id.ll_form, !CacheUtil.getGoodsForm())
        helper.setGone(R.id.ll_expiryDate, !CacheUtil.getGoodsExpirDate())
        helper.setGone(R.id.ll_batch, !CacheUtil.getGoodsBatch())
        helper.setText(R.id.tv_location_name, "库位:  " + (item.locationName))
        // The tag text is cleared rather than the view hidden when the item collects no serial
        // numbers.
        helper.setText(R.id.tv_snFlag, if(item.isOutCollectSn) "SN" else "")
        helper.getView<TextView>(R.id.tv_location_name).setOnClickListener {
            if (locationNameClickListener != null) {
                locationNameClickListener.locationClick(item.locationName)
            }
        }
        // Checked rows get the selected colour; others are reset to white so a recycled view keeps
        // no old highlight.
        if (item.checked) {
            helper.setBackgroundColor(
                R.id.item_root_view,
                context.resources.getColor(R.color.item_selected_color)
            )
            helper.setBackgroundColor(
                R.id.ll_pick_title,
                context.resources.getColor(R.color.item_selected_color)
            )
        } else {
            helper.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.white))
            helper.setBackgroundColor(
                R.id.ll_pick_title,
                context.resources.getColor(R.color.white)
            )
        }


        var editText = helper.getView<EditText>(R.id.et_pick_num)
        // Set on every bind, so the count can't be typed into here.
        editText.isFocusable=false

        // Status codes are 0 for pending, 1 for picked and -1 for picking; any other value leaves
        // the label as the previous bind left it.
        when (item.itemStatusCode) {
            0 -> {
                helper.setText(R.id.tv_pick_state, "待拣货")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_3751)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_blue_bg)
            }
            1 -> {
                helper.setText(R.id.tv_pick_state, "已拣货")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_C692)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_green_bg)
            }
            -1 -> {
                helper.setText(R.id.tv_pick_state, "拣货中")
                helper.setTextColor(
                    R.id.tv_pick_state,
                    helper.itemView.resources.getColor(R.color.text_color_9143)
                )
                helper.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_pink_blue_bg)
            }
        }
        helper.setText(R.id.tv_shop_name, item.itemName)
        helper.setText(R.id.tv_shop_barcode, item.barCode)
        helper.setText(R.id.tv_shop_type, item.normalFlag)
        helper.setText(R.id.tv_expiry_date, item.expireDate)
        helper.setText(R.id.tv_batch_date, item.lotNumber)
        // A zero quantity shows as an empty field.
        if (item.actualPickQty == 0) {
            helper.setText(R.id.et_pick_num, "")
        } else {
            helper.setText(R.id.et_pick_num, item.actualPickQty.toString())
        }
        // Shown after the picked count, so 3 of 5 reads as "3" then "/5".
        helper.setText(R.id.tv_total_num, "/" + item.expectQty)


    }
}
