/*
 * Binds pick detail lines to editable rows where the operator enters how many units were picked at
 * each location. User flags read once at construction decide whether the quantity field is
 * editable and whether a one-tap fill button appears. Cached display settings are re-read on every
 * bind to hide optional fields. Confirming a quantity updates the item's actual quantity, status
 * code and checked flag, resets unfinished rows at other locations, then reports the sum of all
 * rows' actual quantities through the input listener. Reaching the expected amount also triggers
 * its finish callback.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.LastPickDetailList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemLocationClickListener
import com.talnelin.pda.cwms.util.CacheUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.SettingUtil

class B2BQuickPickDetailListAdapter(data: ArrayList<LastPickDetailList>) :
    BaseQuickAdapter<LastPickDetailList, BaseViewHolder>(R.layout.item_last_pick_detail, data) {
    /**
     * When true, the quantity field and the row root can never take focus, so quantities cannot be
     * typed. This is read from the cached user at construction.
     */
    var isLimit = false
    /**
     * Controls the visibility of the fill-all button; it is also read once from the cached user.
     */
    var isNoCode = false
    /**
     * Both listeners are lateinit and must be set through the setters before a row is tapped or
     * edited. Otherwise reading them throws UninitializedPropertyAccessException.
     */
    lateinit var editPickNumListener: OnItemInputNumClickListener
    lateinit var locationNameClickListener: OnItemLocationClickListener

    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        editPickNumListener = listener
    }

    fun setLocationNameListener(listener: OnItemLocationClickListener) {
        locationNameClickListener = listener
    }

    /**
     * The `!!` calls throw a NullPointerException if no user is cached when the adapter is
     * created.
     */
    init {
        setAdapterAnimation(SettingUtil.getListMode())
        isLimit = CacheUtil.getUser()!!.pickScanningFlag
        isNoCode = CacheUtil.getUser()!!.pickNoBarcodeFlag
    }

    override fun convert(holder: BaseViewHolder, item: LastPickDetailList) {
        Log.d("TAGG", item.actualPickQty.toString())
        if (CacheUtil.getUser()!!.pickPictureFlag) {
            holder.setGone(R.id.iv_icon, false)
        } else {
            holder.setGone(R.id.iv_icon, true)
        }

        // These settings come from the cache on every bind, so a changed setting takes effect the
        // next time rows are bound.
        holder.setGone(R.id.ll_spec, !CacheUtil.getSpecifcation())
        holder.setGone(R.id.ll_form, !CacheUtil.getGoodsForm())
        holder.setGone(R.id.ll_expiryDate, !CacheUtil.getGoodsExpirDate())
        holder.setGone(R.id.ll_batch, !CacheUtil.getGoodsBatch())
        holder.setText(R.id.tv_shop_spec, item.skuProperty?.toString())

        // Fill-all sets the actual quantity to the expected one and sets allocatePos to -1. It
        // then reports the expected quantity, not a summed total, along with the item's position
        // in the list.
        holder.setVisible(R.id.tv_allPick, isNoCode)
        holder.getView<TextView>(R.id.tv_allPick).setOnClickListener {
            item.actualPickQty = item.expectQty
            item.allocatePos = -1
            editPickNumListener.editConfirm(item.expectQty, data.indexOf(item))
        }


        holder.setText(R.id.tv_location_name, "库位：  " + item.locationName)
        holder.getView<TextView>(R.id.tv_location_name).setOnClickListener {
            if (null != locationNameClickListener) {
                locationNameClickListener.locationClick(item.locationName)
            }
        }
        // Checked items, meaning partly picked ones set by the editor handler below, get the
        // selected colour on both the root and the title. Others are reset to white because the
        // views are recycled.
        if (item.checked) {
            holder.setBackgroundColor(
                R.id.item_root_view,
                context.getResources().getColor(R.color.item_selected_color)
            )

            holder.setBackgroundColor(
                R.id.ll_pick_title,
                context.getResources().getColor(R.color.item_selected_color)
            )
        } else {
            holder.setBackgroundColor(
                R.id.item_root_view,
                context.getResources().getColor(R.color.white)
            )
            holder.setBackgroundColor(
                R.id.ll_pick_title,
                context.getResources().getColor(R.color.white)
            )
        }


        // 编辑的数量
        val editActualPick = holder.getView<EditText>(R.id.et_actual_pick)
        // 已拣货状态 不可编辑
        editActualPick.isFocusable = item.itemStatusCode != 1
        // On gaining focus, the field is cleared and the keyboard is shown, so the operator types
        // a fresh quantity rather than appending to the old one.
        if (editActualPick.isFocusable) {
            editActualPick?.setOnFocusChangeListener { view, b ->
                if (b) {
                    editActualPick?.setText("")
                    KeyBoard.show_keyboard_from(context, view)
                }
            }
        }
        editActualPick?.setOnClickListener {
            editActualPick?.requestFocus()
        }
        // Status -1, 0 and 1 each get their own label, text colour and background. Any other code
        // leaves whatever the recycled view last showed.
        when (item.itemStatusCode) {
            -1 -> {
                holder.setText(R.id.tv_pick_state, "拣货中")
                holder.setTextColor(
                    R.id.tv_pick_state,
                    holder.itemView.resources.getColor(R.color.text_color_9143)
                )
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_pink_blue_bg)
            }
            0 -> {
                holder.setText(R.id.tv_pick_state, "待拣货")
                holder.setTextColor(
                    R.id.tv_pick_state,
                    holder.itemView.resources.getColor(R.color.text_color_3751)
                )
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_baby_blue_bg)
            }
            1 -> {
                holder.setText(R.id.tv_pick_state, "已拣货")
                holder.setTextColor(
                    R.id.tv_pick_state,
                    holder.itemView.resources.getColor(R.color.text_color_C692)
                )
                holder.setBackgroundResource(R.id.tv_pick_state, R.drawable.text_green_bg)
            }
        }

        holder.setText(R.id.tv_shop_name, item.itemName)
        holder.setText(R.id.tv_shop_barcode, item.barCode)
        holder.setText(R.id.tv_shop_type, item.normalFlag)
        holder.setText(R.id.tv_expiry_date, item.expireDate)
        holder.setText(R.id.tv_batch, item.lotNumber)

        // A zero quantity shows as an empty field instead of "0".
        if (item.actualPickQty == 0) {
            holder.setText(R.id.et_actual_pick, "")
        } else {
            holder.setText(R.id.et_actual_pick, item.actualPickQty.toString())
        }

        holder.setText(R.id.tv_expected_pick, "/" + item.expectQty)
        // isLimit overrides the focus set above. Otherwise focus again follows the status, so a
        // picked item (status 1) stays read-only. A tap on the pick area focuses the field, puts
        // the cursor at the end and opens the keyboard.
        if (isLimit) {
            editActualPick.isFocusable = false
            editActualPick.isFocusableInTouchMode = false
            holder.getView<LinearLayout>(R.id.item_root_view).isFocusable = false
            holder.getView<LinearLayout>(R.id.item_root_view).isFocusableInTouchMode = false
        } else {
            editActualPick.isFocusable = item.itemStatusCode != 1
            editActualPick.isFocusableInTouchMode = item.itemStatusCode != 1
            holder.getView<LinearLayout>(R.id.ll_pick).setOnClickListener {
                editActualPick.requestFocus()
                editActualPick.setSelection(editActualPick.text.length)
                KeyboardUtils.showSoftInput()
            }
            // The handler fires on the Send or Done IME action, or on key code 66 (Enter) pressed
            // down, which covers hardware keys and scanners that send Enter.
            editActualPick.setOnEditorActionListener() { _, actionId, event ->


                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                    || null != event && 66 == event.keyCode && event.action == KeyEvent.ACTION_DOWN
                ) {

                    if (editActualPick!!.text.toString().length > 0 && !editActualPick!!.text.toString().isBlank()) {
                        var pickNum = 0
                        // Text that is not an integer leaves pickNum at 0, so it is handled as a
                        // zero entry. A negative number matches none of the branches and changes
                        // no item field, but still reaches the total below.
                        try {
                            pickNum = editActualPick!!.text.toString().toInt()
                        } catch (e: NumberFormatException) {
                        }
                        // Over-entry is capped. For example, with 5 expected and 8 typed, the
                        // field shows 5, the actual quantity becomes 5 and the status becomes 1.
                        // finishPick(5) is called and the item is unchecked.
                        if (pickNum >= item.expectQty) {
                            editActualPick.setText(item.expectQty.toString())
                            item.actualPickQty = item.expectQty
                            item.itemStatusCode = 1
                            editActualPick.setSelection(editActualPick.text.toString().length)
                            editPickNumListener?.let { it.finishPick(item.expectQty) }
                            item.checked = false

                        } else if (pickNum > 0 && pickNum < item.expectQty) {
                            item.itemStatusCode = -1
                            editActualPick.setText(pickNum.toString())
                            item.actualPickQty = pickNum
                            item.checked = true
                            editActualPick.setSelection(editActualPick.text.toString().length)
                        } else if (pickNum == 0) {
                            item.itemStatusCode = -1
                            editActualPick.setText(pickNum.toString())
                            item.actualPickQty = pickNum
                            item.checked = true
                            editActualPick.setSelection(editActualPick.text.toString().length)
                        }
                        // The total includes the item just edited. For example, rows holding 5, 3
                        // and 0 give 8. Rows at a different location that are not yet picked are
                        // reset to status 0 and unchecked, leaving only the current location in
                        // progress.
                        var totalPick = 0
                        data?.forEach() {
                            totalPick += it.actualPickQty
                            if (it.locationId != item.locationId
                                && it.itemStatusCode != 1
                            ) {
                                it.checked = false
                                it.itemStatusCode = 0
                            }
                        }
                        editPickNumListener?.let { it.editConfirm(totalPick, data.indexOf(item)) }
                    }

                }

                // Returns true for every editor action, including ones that do not match, so the
                // event is always consumed here.
                return@setOnEditorActionListener true

            }
        }

    }


}
