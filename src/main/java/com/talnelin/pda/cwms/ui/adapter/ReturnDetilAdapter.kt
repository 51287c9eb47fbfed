/*
 * Shows return unpacking items, one CustomerItemDto per row, in one of two modes chosen by
 * setEdit. In edit mode each row has a delete button; otherwise there is none and selected items
 * get a stroked background. Taps on the reason text and on the delete button both go to the single
 * callback set by setChildClick, which tells them apart by the position argument. Quantity edits
 * are written into the item itself and mark the adapter as changed.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnGoodsBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 退货拆包商品列表，退货明细页（可删除）与拆包修改页（点选商品）共用
 */
class ReturnDetilAdapter(data: ArrayList<ReturnGoodsBean.CustomerItemDto>) :
    BaseQuickAdapter<ReturnGoodsBean.CustomerItemDto, BaseViewHolder>(R.layout.item_return_list, data) {

    /**
     * true: rows can be deleted; false: rows are picked by tapping and the picked ones are
     * highlighted.
     */
    private var isEdit = false

    /**
     * Set once a row's quantity has been changed in its input field.
     */
    var isChange = false

    /**
     * Child click callback, a no-op until setChildClick is called. The delete button passes
     * position -1; the reason field passes the row's position.
     */
    private var method: (ReturnGoodsBean.CustomerItemDto, View, Int) -> Unit = { _, _, _ -> }

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    /**
     * The mode is read only while binding, so rows already on screen keep their old look until
     * they are bound again.
     */
    fun setEdit(edit: Boolean) {
        isEdit = edit
    }

    fun setChildClick(method: (ReturnGoodsBean.CustomerItemDto, View, Int) -> Unit) {
        this.method = method
    }

    override fun convert(holder: BaseViewHolder, item: ReturnGoodsBean.CustomerItemDto) {
        holder.setText(R.id.tv_customer_name, item.customerName)
        holder.setText(R.id.tv_shop_name, item.itemName)
        // Falls back to itemCode when barCode is null or empty.
        holder.setText(R.id.tv_shop_barcode, if (TextUtils.isEmpty(item.barCode)) item.itemCode else item.barCode)
        // 退货商品没有规格、批次、效期和SN信息
        holder.setGone(R.id.tv_goods_spec, true)
        holder.setGone(R.id.ll_batch, true)
        holder.setGone(R.id.ll_date, true)
        holder.setGone(R.id.ll_sn, true)

        //CC为不良品，其余为正常品；只有不良品显示不良原因
        holder.setText(R.id.tv_shop_type, if (item.itemType == "CC") "不良品" else "正常品")
        // Any itemType other than CC, null included, hides the reason row.
        holder.setGone(R.id.ll_reason, item.itemType != "CC")
        holder.setText(R.id.tv_reason, item.unnormalReason ?: "")
        holder.getView<TextView>(R.id.tv_reason).setOnClickListener {
            method(item, it, getItemPosition(item))
        }

        holder.setGone(R.id.tv_del, !isEdit)
        holder.getView<TextView>(R.id.tv_del).setOnClickListener {
            // Position -1 tells the callback the tap came from the delete button, not from the
            // reason field.
            method(item, it, -1)
        }

        // Resource 0 clears the background, so a recycled row does not keep the highlight of an
        // item it showed earlier.
        holder.setBackgroundResource(
            R.id.item_root_view,
            if (!isEdit && item.isSelected) R.drawable.bg_stroke_5 else 0
        )

        //数量：回车确认，必须大于0
        val numEdit = holder.getView<EditText>(R.id.et_actual_pick_num)
        numEdit.setText(item.num.toString())
        numEdit.setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN
            ) {
                // Empty, zero or non-numeric input puts the old quantity back.
                val input = numEdit.text.toString().toIntOrNull() ?: 0
                // Example: with item.num 4, input 6 stores 6 and sets isChange, input 4 changes
                // nothing, and input 0 puts 4 back in the field.
                if (input > 0) {
                    if (input != item.num) {
                        item.num = input
                        isChange = true
                    }
                } else {
                    numEdit.setText(item.num.toString())
                }
                // The keyboard is hidden on every confirm, whether or not the input was accepted.
                KeyboardUtils.hideSoftInput(view)
            }
            true
        }
    }
}
