/*
 * Binds each goods line of a shelving task into an item_shelving_task row: name, barcode, quality,
 * lot, date range, quantities, location and status. The quantity field accepts input only while
 * the received and shelved quantities differ. A confirmed entry between 1 and the remaining amount
 * is stored in the item's initNum and passed to the callback set through setChildClick. Taps on
 * the location text go to the same callback and also post a message to the Handler given at
 * construction. Items are changed in place, so the list's owner reads back the accepted initNum
 * and locationName; until setChildClick is called the callback does nothing.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.annotation.DrawableRes

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ShelvingGoodsList
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.SettingUtil

import me.hgj.jetpackmvvm.demo.app.util.DatetimeUtil

/**
 *  描述:商品列表
 */
class ShelvingGoodsAdapter(data: ArrayList<ShelvingGoodsList>, val mHandler:Handler) :
    BaseQuickAdapter<ShelvingGoodsList, BaseViewHolder>(
        R.layout.item_shelving_task,
        data
    ) {
        /**
         * Runs once per adapter, passing whatever SettingUtil.getListMode() returns to
         * setAdapterAnimation.
         */
        init {
            setAdapterAnimation(SettingUtil.getListMode())
        }

    override fun convert(holder: BaseViewHolder, item: ShelvingGoodsList) {
        holder.setText(R.id.tv_shop_name, item.itemName)
        holder.setText(R.id.tv_shop_barcode, item.barCode)
        // Only the exact code "ZP" is labelled normal goods; any other value, null included, is
        // shown as defective.
        holder.setText(R.id.tv_shop_type, if (item.normalFlag == "ZP") "正常品" else "不良品")
        holder.setText(R.id.tv_shop_batch,item.lotNumber)
        // The range "production至expiry" appears only when both dates are present; if either is
        // empty the field is blanked rather than showing half a range.
        holder.setText(R.id.et_shop_date,if (TextUtils.isEmpty(item.productDate) || TextUtils.isEmpty(item.expireDate)) ""
        else DatetimeUtil.getCustomerDateString(item.productDate) + "至" +DatetimeUtil.getCustomerDateString(item.expireDate))

        var watcher = object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s.toString()

            }

            override fun afterTextChanged(s: Editable?) {
                item.locationName = s.toString()
                mHandler.sendEmptyMessageDelayed(0,500)
            }

        }
        // Both focus flags are set in each branch because rows are recycled. A fully shelved line
        // (for example 10 received, 10 shelved) locks the field, and a later binding of a
        // different line on the same view must unlock it again.
        if (item.receivedQuantity == item.shelveQuantity){
            holder.getView<EditText>(R.id.et_actual_pick_num).isFocusable = false;
            holder.getView<EditText>(R.id.et_actual_pick_num).isFocusableInTouchMode = false;
        } else {
            holder.getView<EditText>(R.id.et_actual_pick_num).isFocusable = true
            holder.getView<EditText>(R.id.et_actual_pick_num).isFocusableInTouchMode = true
        }

        holder.setText(R.id.et_actual_pick_num, item.initNum.toString())
        holder.setText(R.id.tv_expect_shelved_count, item.shelveQuantity.toString())
        holder.setText(R.id.tv_received_count, item.receivedQuantity.toString())//已收数量
        // Shows the chosen location, falling back to the suggested one when none has been chosen
        // yet.
        holder.setText(
            R.id.tv_shop_location,
            if (TextUtils.isEmpty(item.locationName)) item.suggestLocation else item.locationName
        )
        // Copies the suggestion into locationName so that code reading the item later sees the
        // displayed location even if the user never changes it.
        if (TextUtils.isEmpty(item.locationName)&&!TextUtils.isEmpty(item.suggestLocation)){
            item.locationName = item.suggestLocation
        }
        // Any shelve status outside the four known codes leaves the label empty.
        var status = ""
        when (item.shelveStatus) {
            2000101 -> status = "未上架"
            2000102 -> status = "部分上架"
            2000103 -> status = "已上架"
            2000104 -> status = "已取消"
        }
        holder.setText(R.id.tv_state,status)


        holder.setBackgroundResource(
            R.id.item_root_view,
            if (item.isSelected) R.drawable.bg_stroke_5 else Color.TRANSPARENT
        )
        // The label's background follows receiptStatus, not shelveStatus; getBackgroundRes yields
        // 0 for unknown codes.
        holder.setBackgroundResource(R.id.tv_state, getBackgroundRes(item.receiptStatus))

        holder.getView<TextView>(R.id.tv_shop_batch).setOnClickListener {  }
        holder.getView<TextView>(R.id.et_shop_date).setOnClickListener {  }
        // The index is looked up in data when the tap happens, not when the row is bound. The
        // callback runs before the Handler receives a message with what 1, arg1 the index and arg2
        // 1.
        holder.getView<TextView>(R.id.tv_shop_location).setOnClickListener {
            method(item,it,data.indexOf(item))
            var  message = Message()
            message.arg1 = data.indexOf(item)
            message.arg2 = 1
            message.what = 1

            mHandler.sendMessage(message)
        }
        holder.getView<EditText>(R.id.et_actual_pick_num).setOnClickListener {
            holder.getView<EditText>(R.id.et_actual_pick_num).requestFocus()
        }
        // Only gaining focus matters: the field is emptied so the user types a fresh number, and
        // the soft keyboard is opened on it.
        holder.getView<EditText>(R.id.et_actual_pick_num).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus){
                holder.getView<EditText>(R.id.et_actual_pick_num).setText("")
                KeyBoard.show_keyboard_from(context, holder.getView<View>(R.id.et_actual_pick_num))
            }
        }
        // Handles Send, Done and a hardware Enter key-down alike; returning true consumes the
        // action in every case, so the IME's default handling does not follow.
        holder.getView<EditText>(R.id.et_actual_pick_num).setOnEditorActionListener{ v, actionId, event ->
            if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE ||
                (null != event && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)){
                // Accepts a value v with 0 < v ≤ receivedQuantity − shelveQuantity; with 10
                // received and 4 shelved, 1 to 6 pass and 0 or 7 are rejected.
                if (holder.getView<EditText>(R.id.et_actual_pick_num).getText().isNotEmpty()&&holder.getView<EditText>(R.id.et_actual_pick_num).text.toString().toInt()<=(item.receivedQuantity-item.shelveQuantity)&&holder.getView<EditText>(R.id.et_actual_pick_num).text.toString().toInt()>0){
                    item.initNum  = holder.getView<EditText>(R.id.et_actual_pick_num).text.toString().toInt()
                    // Clearing focus does not wipe the stored text, since the focus listener acts
                    // only on gaining focus.
                    holder.getView<EditText>(R.id.et_actual_pick_num).clearFocus()
                    KeyBoard.hide_keyboard_from(context, v)
                    method(item,holder.getView<EditText>(R.id.et_actual_pick_num),data.indexOf(item))
                } else {
                    // The text is cleared here explicitly because requestFocus on a field that
                    // still has focus fires no focus change, so the listener would not empty it.
                    holder.getView<EditText>(R.id.et_actual_pick_num).setText("")
                    holder.getView<EditText>(R.id.et_actual_pick_num).requestFocus()
                    ToastUtils.showShort("请重新输入")
                    TTsManager.getInstance().start("请重新输入")
                }
            }
            true
        }
    }


    /**
     * 子控件点击事件
     */
    fun setChildClick(method: (ShelvingGoodsList,View,Int) -> Unit) {
        // Only one callback is kept; a later call replaces the earlier one.
        this.method = method
    }

    /**
     * 点击事件方法
     */
    private var method: (ShelvingGoodsList,View,Int) -> Unit = { _, _, _ -> }

    /**
     * Maps receipt status codes to color resources for the state label; codes without a case
     * return 0.
     */
    @DrawableRes
    private fun getBackgroundRes(status: Int):Int{
        var code = 0
        when (status) {
            2000001 -> code = R.color.black
            2000002 -> code = R.color.colorPrimaryDark
            2000003 -> code = R.color.accent
            2000004 -> code = R.color.teal_700
            2000005 -> code= R.color.text_color_9143
        }
        return code
    }

}
