/*
 * Shows one replenishment detail row per ReplenishDetailDataResponse, where the operator enters
 * the actual put-away location and the quantity actually replenished. Location input is not
 * resolved here: focus and confirm events go to the OnItemViewClickListener together with the
 * row's item. Quantity input is clamped, written straight into the item's actualQuantity, and then
 * the total over all rows and the row position go to the OnItemInputNumClickListener. Both
 * listeners are optional, and events are dropped until their setters have been called.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReplenishDetailDataResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.ui.listener.OnItemViewClickListener
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 补货任务详情。每行可输入实际上架库位和实补数量
 */
class ReplenishmentDetailAdapter(data: ArrayList<ReplenishDetailDataResponse>) :
    BaseQuickAdapter<ReplenishDetailDataResponse, BaseViewHolder>(R.layout.item_last_replenishment_detail, data) {

    /**
     * Told when a location field gains focus or its text is confirmed.
     */
    private var locationListener: OnItemViewClickListener? = null

    /**
     * Told the total of actualQuantity over all rows after a row's quantity is confirmed.
     */
    private var countListener: OnItemInputNumClickListener? = null

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    /**
     * Registers the receiver of the location field's focus and confirm events, replacing any
     * earlier one.
     */
    fun setButtonListener(listener: OnItemViewClickListener) {
        locationListener = listener
    }

    /**
     * Registers the receiver of quantity confirmations; this adapter calls only its editConfirm,
     * never finishPick.
     */
    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        countListener = listener
    }

    /**
     * All field listeners are set again on every bind, so a recycled row always reports the item
     * it shows now.
     */
    override fun convert(holder: BaseViewHolder, item: ReplenishDetailDataResponse) {
        holder.setText(R.id.tv_replenishmentCode, item.replId)
        holder.setText(R.id.tv_code, item.replLotNum)
        holder.setText(R.id.tv_expressCode, item.expressCode)
        holder.setText(R.id.tv_itemCode, item.itemCode)
        holder.setText(R.id.tv_barCode, item.barCode)
        holder.setText(R.id.tv_offShelfLocation, item.locationName)
        holder.setText(R.id.tv_offShelfLocation_actually, item.actFromLocationName)
        holder.setText(R.id.tv_upLocation, item.toLocationName)
        holder.setText(R.id.tv_upLocation_actually, item.actLocationName)
        holder.setText(R.id.tv_num, item.shouldReplQuantity.toString())
        // The field is reset from the stored quantity on each bind, so a number typed but not
        // confirmed is lost when the row is bound again.
        holder.setText(R.id.et_actual_replenish_num, item.actualQuantity.toString())
        holder.setText(
            R.id.tv_status,
            if (item.status == "2041004") "已领取" else if (item.status == "2041001") "新记录" else ""
        )

        // 实际上架库位：获取焦点时记下当前行，回车时按输入的库位查询
        val locationEdit = holder.getView<EditText>(R.id.tv_upLocation_actually)
        locationEdit.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                locationListener?.childViewGetFocus(view, item)
            }
        }
        // Send, Done and an Enter key-down all count as confirm; returning true consumes every
        // editor action, including those that trigger nothing.
        locationEdit.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                locationListener?.childViewClick(view, item)
            }
            true
        }

        // 实补数量：回车确认，限定在 0 到应补数量之间
        val numEdit = holder.getView<EditText>(R.id.et_actual_replenish_num)
        numEdit.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Text that is empty or does not parse as an Int counts as 0.
                val input = numEdit.text.toString().toIntOrNull() ?: 0
                // Example: with shouldReplQuantity 5, input 8 is stored as 5, input -3 as 0, and
                // text that is not a number as 0.
                item.actualQuantity = input.coerceIn(0, item.shouldReplQuantity)
                // The field is rewritten to show the clamped value, and the cursor is moved to its
                // end.
                numEdit.setText(item.actualQuantity.toString())
                numEdit.setSelection(numEdit.text.length)
                KeyboardUtils.hideSoftInput(view)
                var pickNum = 0
                // The total covers every row in data, not just this one; rows holding 2, 0 and 3
                // report 5.
                data.forEach {
                    pickNum += it.actualQuantity
                }
                countListener?.editConfirm(pickNum, getItemPosition(item))
            }
            true
        }
    }
}
