/*
 * Binds spot-check items to rows showing name, barcode and product quantity, with an editable
 * spot-check count. A typed count is parsed back into the item when the editor action fires or the
 * field loses focus. Text that does not parse as an integer is stored as 0. scanMatchCheck adds
 * one to the first item matching a scanned code, or appends a new placeholder entry when nothing
 * matches.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.SpotCheckOrderInfo
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class SpotCheckListAdapter(data: ArrayList<SpotCheckOrderInfo>) :
    BaseQuickAdapter<SpotCheckOrderInfo, BaseViewHolder>(R.layout.item_spot_check_task, data) {

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }


    override fun convert(holder: BaseViewHolder, item: SpotCheckOrderInfo) {
        holder.getView<TextView>(R.id.tv_shop_name).text = item.itemName
        holder.getView<TextView>(R.id.tv_shop_barcode).text = item.barCode
        holder.getView<TextView>(R.id.tv_shop_exp_num).text = item.productQty.toString()

        var spotCheckEditText = holder.getView<EditText>(R.id.et_shop_spot_check_num)
        // Zero or negative counts show an empty field instead of a number.
        if (item.spotCheckQty > 0) {
            spotCheckEditText.setText(item.spotCheckQty.toString())
        } else {
            spotCheckEditText.setText("")
        }
        // Send, Done or an Enter key-down commits the typed count and rebinds every row. For
        // example, "abc" or an empty field becomes 0, which then shows as empty. The listener
        // returns true for every action, so no action is passed on.
        spotCheckEditText.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)
            ) {
                try {
                    item.spotCheckQty = spotCheckEditText.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    item.spotCheckQty = 0
                }
                notifyDataSetChanged()
            }
            true
        }
        // Losing focus stores the parsed count the same way but does not refresh the list.
        spotCheckEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                //失去焦点时
                try {
                    item.spotCheckQty = spotCheckEditText.text.toString().toInt()
                } catch (e: NumberFormatException) {
                    item.spotCheckQty = 0
                }
            }

        }
    }

    private fun scanMatchCheck(code: String) {
        var isScan: Boolean = false
        data?.run {
            for (info in this) {

                // A code may match either the barcode or the item code, and only the first
                // matching item is counted.
                if (code == info.barCode || code == info.itemCode) {
                    info.spotCheckQty += 1
                    isScan = true
                    break
                }
            }
            if (!isScan)
                SpotCheckOrderInfo("", code, code, "未知商品", 0, 1, "")
                    .let {
                        add(it)
                        this@SpotCheckListAdapter.setList(this@SpotCheckListAdapter.data)
                    }
            else
                this@SpotCheckListAdapter.notifyDataSetChanged()
        }
    }
}
