/*
 * Binds ReceiveTaskItem rows for receiving and shelving. Each row shows quantities, a status label
 * and the SN, batch and date sections that apply to it. Taps on the batch, date, location, SN,
 * goods type and reason views go to the setChildClick lambda, along with the item's index. A count
 * confirmed in et_scaned is checked against the expected quantity and then reported through the
 * calCount lambda. The adapter changes scanQuantity and unnormalReason on the item itself, so the
 * callbacks see the updated item.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReceiveTaskItem
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.SettingUtil
import me.hgj.jetpackmvvm.demo.app.util.DatetimeUtil

class ReceiveAndShelveAdapter(data: ArrayList<ReceiveTaskItem>) :
    BaseQuickAdapter<ReceiveTaskItem, BaseViewHolder>(R.layout.item_receive_shelving_task, data) {

    /**
     * The default does nothing, so taps are ignored until setChildClick is called. Listeners read
     * this field when tapped, so replacing it also affects rows that are already bound.
     */
    private var method: ((receiveTaskItem: ReceiveTaskItem, view: View, position: Int) -> Unit) = { t, view, position -> }
    fun setChildClick(method: ((receiveTaskItem: ReceiveTaskItem, view: View, position: Int) -> Unit)) {
        this.method = method
    }

    /**
     * Called after a count is confirmed in et_scaned, whether the count was accepted or rejected.
     */
    private var methodCount: ((receiveTaskItem: ReceiveTaskItem, position: Int) -> Unit) = { t, position -> }
    fun calCount(methodCount: ((receiveTaskItem: ReceiveTaskItem, position: Int) -> Unit)) {
        this.methodCount = methodCount
    }

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ReceiveTaskItem) {
        // setGone(true) hides a view. The SN section shows only for isNoAsn items, batch only for
        // batch-managed items and dates only for shelf-life-managed items.
        holder.setGone(R.id.ll_sn, !item.isNoAsn)
        holder.setGone(R.id.ll_batch, !item.isBatchMgmt)
        holder.setGone(R.id.ll_date, !item.isShelfLifeMgmt)
        holder.setText(R.id.tv_shop_name, item.itemName)
        holder.setText(R.id.tv_shop_barcode, item.itemCode)
        //ZP为正常品，其余为不良品
        holder.setText(R.id.tv_shop_type, if (item.normalFlag == "ZP") "正常品" else "不良品")
        if (item.normalFlag !="ZP") {
            holder.setGone(R.id.ll_reason, false)
            holder.setText(R.id.tv_reason, item.unnormalReason)
            holder.getView<LinearLayout>(R.id.ll_reason).setOnClickListener {
                // indexOf runs at tap time, not at bind time, so the index follows later list
                // changes. It is -1 if the item has left the list.
                method(item, it, data.indexOf(item))
            }
        } else {
            // Clears any leftover reason once the item is ZP, to match the hidden reason row.
            item.unnormalReason = ""
            holder.setGone(R.id.ll_reason, true)
        }
        holder.setText(R.id.et_batch, item.lotNumber)
        holder.setText(R.id.tv_specs, item.skuProperty)
        holder.setText(R.id.et_location, item.locationName)
        holder.setText(R.id.tv_sn, if (item.snLists == null) "0" else "${item.snLists?.size}")
        // The range is shown only when both dates are non-empty. Otherwise the field is blank.
        holder.setText(R.id.tv_expiry_date,
            if(!TextUtils.isEmpty(item.productDate) && !TextUtils.isEmpty(item.expireDate)){
                "${DatetimeUtil.getCustomerDateString(item.productDate)}至${DatetimeUtil.getCustomerDateString(item.expireDate)}"
            }else ""
        )
        holder.setText(R.id.et_scaned, item.scanQuantity.toString())
        holder.setText(R.id.et_received, item.receivedQuantity.toString())
        holder.setText(R.id.tv_expected, item.expectedQuantity.toString())
        holder.setText(R.id.tv_shelve, item.shelveQuantity.toString())
        holder.setText(
            R.id.tv_repairTaskStatus,
            when {
                // The first matching branch wins. Any positive scanQuantity means receiving. With
                // scan 0, received 4 and shelve 4, the row counts as received. With scan 0,
                // expected 5, received 0 and shelve 0, it is pending.
                item.scanQuantity > 0 && item.scanQuantity != 0 -> "收货中"
                // Both counts at 0 match only when nothing is expected.
                item.shelveQuantity == item.receivedQuantity && (item.receivedQuantity > 0 || item.expectedQuantity <= 0) -> "已收货"
                else -> "待收货"
            }
        )

        // Both branches are needed because rows are recycled. Setting 0 removes a selection stroke
        // left by an earlier item.
        if (item.isSelected) {
            holder.setBackgroundResource(R.id.item_root_view, R.drawable.bg_stroke_5)
        } else {
            holder.setBackgroundResource(R.id.item_root_view, 0)
        }

        // This background follows receiptStatus, not the quantity-based label above.
        holder.setBackgroundResource(
            R.id.tv_repairTaskStatus,
            getBackgroundRes(item.receiptStatus)
        )
        //批次
        holder.getView<TextView>(R.id.et_batch).setOnClickListener {
            method(item, it, data.indexOf(item))
        }
        //批次日期
        holder.getView<LinearLayout>(R.id.ll_date).setOnClickListener {
            method(item, it, data.indexOf(item))
        }
        //批次日期
        holder.getView<TextView>(R.id.tv_expiry_date).setOnClickListener {
            method(item, it, data.indexOf(item))
        }
        //输入库位
        holder.getView<TextView>(R.id.et_location).setOnClickListener {
            method(item, it, data.indexOf(item))
        }

        //SN维护
        holder.getView<TextView>(R.id.tv_sn).setOnClickListener {
            method(item, it, data.indexOf(item))
        }

        //商品类型
        holder.getView<LinearLayout>(R.id.ll_goods_type).setOnClickListener {
            method(item, it, data.indexOf(item))
        }

        holder.getView<TextView>(R.id.et_location).setOnClickListener {
            method(item, it, data.indexOf(item))
        }
        //计量
        holder.getView<EditText>(R.id.et_scaned).setOnClickListener {
            holder.getView<EditText>(R.id.et_scaned).requestFocus()
        }
        //计量
        holder.getView<EditText>(R.id.et_scaned).setOnFocusChangeListener { v, hasFocus ->
            Log.d("TAGGG", hasFocus.toString())
            if (hasFocus) {
                // Focusing clears the field, so the new entry replaces the shown count instead of
                // being appended to it.
                holder.getView<EditText>(R.id.et_scaned).setText("")
                KeyBoard.show_keyboard_from(
                    context,
                    holder.getView<EditText>(R.id.et_scaned)
                )
            }
        }
        holder.getView<EditText>(R.id.et_scaned).setOnEditorActionListener { view2, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN
            ) {
                val inputObject = holder.getView<EditText>(R.id.et_scaned).text
                if (inputObject.isNotEmpty()) {

                    // The typed count plus the received count must not exceed the expected count.
                    // With received 3 and expected 10, an input of 5 gives 8 and is accepted. An
                    // input of 8 gives 11 and is rejected with speech and a toast.
                    if (holder.getView<EditText>(R.id.et_scaned).text.toString()
                            .toInt() + item.receivedQuantity <= item.expectedQuantity
                    ) {
                        //收货数量
                        if (!item.isNoAsn) {
                            // scanQuantity is stored only when isNoAsn is false, but methodCount
                            // runs in both cases.
                            item.scanQuantity = holder.getView<EditText>(R.id.et_scaned).text.toString().toInt()
                        }
                        methodCount(item, data.indexOf(item))
                    } else {
                        TTsManager.getInstance().start("输入数量不能大于应上数量")
                        ToastUtils.showShort("输入数量不能大于应上数量")
                        // Rejected input leaves scanQuantity unchanged, and methodCount is still
                        // called.
                        methodCount(item, data.indexOf(item))
                    }
                }
            }
            // Returning true consumes every editor action, including ones not matched above, so
            // the default IME handling does not run.
            true
        }
    }

    /**
     * Maps the five listed receiptStatus codes to colour resources. Any other code gives 0, which
     * means no background.
     */
    private fun getBackgroundRes(receiptStatus: Int): Int {
        return when (receiptStatus) {
            2000001 -> R.color.black
            2000002 -> R.color.colorPrimaryDark
            2000003 -> R.color.accent
            2000004 -> R.color.teal_700
            2000005 -> R.color.text_color_9143
            else -> 0
        }
    }
}
