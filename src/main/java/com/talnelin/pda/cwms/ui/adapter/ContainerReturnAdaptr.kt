/*
 * Binds container-return rows where the user sets a pick quantity and a target location for each
 * item. Edits are written straight into the bound DataBean, so the list passed in holds the
 * current picks and locations when the caller reads it back. The pick quantity can be typed and
 * confirmed, or stepped with the minus and plus buttons, and it is kept between 0 and
 * expectedQuantity minus actualQuantity. The list animation comes from the list mode in
 * SettingUtil and is set once at construction.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class ContainerReturnAdaptr(mData: ArrayList<ReturnBeanResponse.DataBean>) : BaseQuickAdapter<ReturnBeanResponse.DataBean, BaseViewHolder>(R.layout.item_container_return, mData) {

    var isEdit = false
    var showContainer = false

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }


    override fun convert(holder: BaseViewHolder, item: ReturnBeanResponse.DataBean) {
        // Shown as expected over actual, e.g. 10/4 with 10 expected and 4 already done.
        holder.setText(R.id.tv_return_rate,"${item.expectedQuantity}/${item.actualQuantity}")
        holder.setText(R.id.tv_container_num,"${item.itemName}")
        // A normalFlag of ZP shows 正常品, CC shows 不良品, and any other value leaves the label blank.
        holder.setText(R.id.tv_goods_type, when (item.normalFlag) {
            "ZP" -> {
                "正常品"
            }
            "CC" -> {
                "不良品"
            }
            else -> {
                ""
            }
        })
        holder.setText(R.id.tv_container_num, "${item.itemName}")
        val etInput = holder.getView<EditText>(R.id.et_inputNum)
        val etList = holder.getView<EditText>(R.id.et_list)
        val iv_reduce = holder.getView<ImageView>(R.id.iv_reduce)
        val iv_add = holder.getView<ImageView>(R.id.iv_add)
        // Each bind shows item.pick (0 when unset) with the cursor at the end.
        etInput.setText("${item.pick ?: 0}")
        etInput.setSelection(etInput.text.toString().length)
        // Empty input on confirm is ignored, and item.pick keeps its last value.
        etInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (KeyEvent.KEYCODE_ENTER == event?.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                if (!TextUtils.isEmpty(etInput.text.toString())) {
                    // Typed values above expected minus actual are clamped to it. With 10 expected
                    // and 4 done, typing 15 sets the field and pick to 6.
                    val openQuantity = item.expectedQuantity!! - item.actualQuantity!!
                    if (etInput.text.toString().toInt() > openQuantity) {
                        etInput.setText("$openQuantity")
                        item.pick = openQuantity
                    } else {
                        item.pick = etInput.text.toString().toInt()
                    }
                    KeyboardUtils.hideSoftInput(v)
                }
            }
            true
        }
        etList.setText(item.toLocationName.toString())
        etList.setSelection(item.toLocationName.toString().length)
        // Only non-empty text replaces toLocationName, so confirming an empty field keeps the
        // previous location.
        etList.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE
                    || actionId == EditorInfo.IME_ACTION_SEND
                    || (KeyEvent.KEYCODE_ENTER == event?.keyCode && event.action == KeyEvent.ACTION_DOWN)) {
                if (!TextUtils.isEmpty(etList.text.toString())) {
                    //不为空
                    item.toLocationName = etList.text.toString()
                    KeyboardUtils.hideSoftInput(v)
                }
            }
            true
        }
        // Both buttons step from the text currently in the field, not from item.pick, so a typed
        // but unconfirmed number becomes the base and is stored once it is stepped. At 0, minus
        // shows and speaks 数量已最小 and changes nothing.
        iv_reduce.setOnClickListener {
            if (!TextUtils.isEmpty(etInput.text.toString())) {
                //不为空
                val v = etInput.text.toString().toInt() - 1
                if (v >= 0) {
                    etInput.setText("$v")
                    item.pick = v
                    etInput.setSelection(etInput.text.toString().length)
                } else {
                    ToastUtils.showShort("数量已最小")
                    TTsManager.getInstance().start("数量已最小")
                }
            } else {
                // An empty field can't be stepped, so the user is told on screen and by voice to
                // enter a valid number.
                ToastUtils.showShort("请输入有效数字")
                TTsManager.getInstance().start("请输入有效数字")
            }

        }
        // The ceiling is the same open quantity used on confirm. With 10 expected, 4 done and 6
        // shown, plus gives 7, which is more than 6, so the value stays and 数量已最大 is shown and
        // spoken.
        iv_add.setOnClickListener {
            if (!TextUtils.isEmpty(etInput.text.toString())) {
                val v = etInput.text.toString().toInt() + 1
                if (v <= item.expectedQuantity!!-item.actualQuantity!!) {
                    etInput.setText("$v")
                    item.pick = v
                    etInput.setSelection(etInput.text.toString().length)
                } else {
                    ToastUtils.showShort("数量已最大")
                    TTsManager.getInstance().start("数量已最大")
                }
            } else {
                ToastUtils.showShort("请输入有效数字")
                TTsManager.getInstance().start("请输入有效数字")
            }

        }



    }


}
