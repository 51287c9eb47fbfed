/*
 * Binds each pick-detail row to its views and lets the picker type a picked quantity, which is
 * written back onto the row object and reported to the listeners. Each bind sets which sections
 * show from cached settings, colours the status chip from itemStatusCode and re-attaches click,
 * focus and editor listeners to the recycled views. On confirm, the typed number is clamped to
 * expectQty and sets the row's status and checked flag. The confirm also resets unfinished rows at
 * other locations, sums actualPickQty over the whole list and passes that total to
 * editPickNumListener.editConfirm. Both lateinit listeners must be set before a row is tapped or
 * confirmed.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 拣货详情列表Adapter
 */
class B2CBulkPickDetailListAdapter(data: ArrayList<LastPickDetailList> = arrayListOf()) : BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(R.layout.item_last_pick_detail,data) {
    /**
     * Receives finishPick and editConfirm; it is lateinit, so an all-pick tap or a quantity
     * confirm before setEditCountListener throws UninitializedPropertyAccessException.
     */
    lateinit var editPickNumListener : OnItemInputNumClickListener
    /**
     * Set from outside the adapter. When CacheUtil.getForceScanPick() is on, this must equal the row's
     * barCode or itemCode before a typed quantity is accepted.
     */
    var itemCodeInputText = ""
    fun setEditCountListener(onItemInputNumClickListener : OnItemInputNumClickListener) {
        editPickNumListener = onItemInputNumClickListener
    }
    /**
     * Also lateinit: tapping a location before setLocationNameListener throws, since reading an
     * unset lateinit fails before the null comparison runs.
     */
    lateinit var locationNameClickListener : OnItemLocationClickListener
    fun setLocationNameListener(onItemLocationClickListener : OnItemLocationClickListener) {
        locationNameClickListener = onItemLocationClickListener
    }
    /**
     * Copied once from the cached user's pickScanningFlag in init; when true, the quantity field
     * is made unfocusable and no editor listener is attached, so rows can't be confirmed by
     * typing.
     */
    var isLimit=false
    /**
     * Copied once from pickNoBarcodeFlag; controls whether the all-pick button is shown on every
     * row.
     */
    var isNoCode=false

    /**
     * Both flags read the cached user with !!, so a user must be cached before the adapter is
     * built, and later changes to the user are not picked up.
     */
    init {
        setAdapterAnimation(this,SettingUtil.getListMode())
        isLimit= CacheUtil.getUser()!!.pickScanningFlag
        isNoCode=CacheUtil.getUser()!!.pickNoBarcodeFlag
    }
    override fun convert(baseViewHolder: BaseViewHolder, item: LastPickDetailList) {
        if (CacheUtil.getUser()!!.pickPictureFlag){
            baseViewHolder.setGone(R.id.iv_icon,false)
        }else{
            baseViewHolder.setGone(R.id.iv_icon,true)
        }
        baseViewHolder.setGone(R.id.ll_spec,!CacheUtil.getSpecifcation())
        baseViewHolder.setGone(R.id.ll_form,!CacheUtil.getGoodsForm())
        baseViewHolder.setGone(R.id.ll_expiryDate,!CacheUtil.getGoodsExpirDate())
        baseViewHolder.setGone(R.id.ll_batch,!CacheUtil.getGoodsBatch())
        baseViewHolder.setText(R.id.tv_shop_spec,item.skuProperty?.toString())
        baseViewHolder.setVisible(R.id.tv_allPick,isNoCode)
        // All-pick marks the row fully picked and reports the row's own expectQty, not the list
        // total that the editor path reports.
        baseViewHolder.getView<TextView>(R.id.tv_allPick).setOnClickListener {
            item.actualPickQty = item.expectQty
            item.allocatePos = -1
            item.itemStatusCode=1
            editPickNumListener.editConfirm(item.expectQty, getIndex(data,item))
        }
        baseViewHolder.setText(R.id.tv_location_name, "库位:  " + item.locationName)
        baseViewHolder.getView<TextView>(R.id.tv_location_name).setOnClickListener {
            if (null != locationNameClickListener) {
                locationNameClickListener.locationClick(item.locationName)
            }
        }
        if (item.checked) {
            baseViewHolder.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.item_selected_color))
            baseViewHolder.setBackgroundColor(R.id.ll_pick_title, context.resources.getColor(R.color.item_selected_color))
        } else {
            baseViewHolder.setBackgroundColor(R.id.item_root_view, context.resources.getColor(R.color.white))
            baseViewHolder.setBackgroundColor(R.id.ll_pick_title, context.resources.getColor(R.color.white))
        }
        val etPickNum = baseViewHolder.getView<EditText>(R.id.edt_pick_num)
        // isFocusable is read before the isLimit branch below sets it, so whether this listener is
        // attached depends on the focus state left by earlier binds of this view; on focus it
        // clears the field before the keyboard opens.
        if (etPickNum.isFocusable) {
            etPickNum.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    etPickNum.setText("")
                    KeyBoard.show_keyboard_from(context,v)
                }
            }
        }
        etPickNum.setOnClickListener{
            etPickNum.requestFocus()
        }
        // -1 is in progress, 0 is waiting and 1 is picked; any other code changes nothing, so the
        // chip keeps whatever an earlier bind of this view set.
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
        // A quantity of zero is shown as an empty field rather than "0".
        if (item.actualPickQty == 0) {
            baseViewHolder.setText(R.id.edt_pick_num, "")
        } else {
            baseViewHolder.setText(R.id.edt_pick_num, item.actualPickQty.toString())
        }
        baseViewHolder.setText(R.id.tv_pick_num, "/" + item.expectQty)
        if (isLimit) {
            etPickNum.isFocusable=false
            etPickNum.setFocusableInTouchMode(false)
            baseViewHolder.getView<LinearLayout>(R.id.item_root_view).isFocusable=false
            baseViewHolder.getView<LinearLayout>(R.id.item_root_view).setFocusableInTouchMode(false)
        } else {
            etPickNum.setFocusable(true)
            etPickNum.setFocusableInTouchMode(true)
            // Tapping the pick area focuses the field, puts the caret at the end and opens the
            // soft keyboard.
            baseViewHolder.getView<LinearLayout>(R.id.ll_pick).setOnClickListener {
                etPickNum.requestFocus()
                etPickNum.setSelection(etPickNum.getText().length)
                KeyboardUtils.showSoftInput()
            }
            etPickNum.setOnEditorActionListener { arg0, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || event != null && KeyEvent.KEYCODE_ENTER == event!!.keyCode && event.action == KeyEvent.ACTION_DOWN) {
                    // Empty or blank input is ignored, but the action is still consumed by the
                    // true returned below.
                    if (etPickNum.getText().toString().length > 0 && !etPickNum.getText().toString().isBlank()) {
                        // With force-scan on, itemCodeInputText must equal this row's barCode or
                        // itemCode; for example, an input of "" against barCode "6901" is refused
                        // with a sound and a toast, and nothing on the row changes.
                        if (CacheUtil.getForceScanPick() && !item.barCode.equals(itemCodeInputText) && !item.itemCode.equals(itemCodeInputText)) {
                            PlayUtil.play(2,0)
                            ToastUtils.showLong("当前商品未扫描，请扫描后操作")
                            return@setOnEditorActionListener true
                        }
                        // Input that doesn't parse, such as "12a", leaves num at 0 and is treated
                        // as a zero pick; a negative value such as "-3" parses but matches none of
                        // the branches below, so the row stays as it was while the sum and reset
                        // still run.
                        var num = 0
                        try {
                            num = etPickNum.getText().toString().toInt()
                        } catch (e: NumberFormatException) {
                        }
                        // With expectQty 5, typing 8 rewrites the field to 5, sets actualPickQty 5
                        // and status 1, calls finishPick(5) and clears the highlight.
                        if (num >= item.expectQty) {
                            etPickNum.setText(item.expectQty.toString())
                            item.actualPickQty = item.expectQty
                            item.itemStatusCode=1
                            etPickNum.setSelection(etPickNum.getText().toString().length)
                            editPickNumListener.finishPick(item.expectQty)
                            item.checked = false
                        } else if (num > 0 && num < item.expectQty) {
                            item.itemStatusCode=-1
                            etPickNum.setText("$num")
                            item.actualPickQty = num
                            item.checked = true
                            etPickNum.setSelection(etPickNum.getText().toString().length)
                        } else if (num == 0) {
                            item.itemStatusCode=-1
                            etPickNum.setText("$num")
                            item.actualPickQty = num
                            item.checked = true
                            etPickNum.setSelection(etPickNum.getText().toString().length)
                        }
                        // The total covers every row, not just this one. For example, editing row
                        // A (location 1, qty 2) with row C (location 2, qty 3, status -1) gives a
                        // total of 5, and C is reset to waiting and unchecked while its 3 stays in
                        // actualPickQty.
                        var editPickNum = 0
                        for (ept in data) {
                            editPickNum = editPickNum + ept.actualPickQty
                            if (ept.locationId != item.locationId && ept.itemStatusCode!=1) {
                                ept.checked = false
                                ept.itemStatusCode=0
                            }
                        }
                        // Sends the list-wide total together with the position found by getIndex,
                        // which may be -1.
                        editPickNumListener.editConfirm(editPickNum, getIndex(data,item))
                    }
                }
                // Returns true for every editor action, including the ones not handled above.
                true
            }
        }
    }

    /**
     * 根据list和对象获取当前位置
     */
    private fun getIndex(data:List<LastPickDetailList>, info: LastPickDetailList): Int {
        // Matches by itemCode, barCode, locationName and id rather than by identity, so the first
        // row equal on all four wins and -1 means there was no match.
        for ((i, info1) in data.withIndex()) {
            if (info1.itemCode==info.itemCode && info1.barCode==info.barCode
                    && info.locationName==info1.locationName && info1.id==info.id) {
                return i
            }
        }
        return -1
    }
}
