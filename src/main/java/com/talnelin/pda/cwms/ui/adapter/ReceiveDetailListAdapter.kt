package com.talnelin.pda.cwms.ui.adapter

import android.annotation.SuppressLint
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
import com.talnelin.pda.cwms.util.DateUtil
import com.talnelin.pda.cwms.util.KeyBoard
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * Binds one receive-task line. Binding also writes back to the item: it defaults normalFlag,
 * clears unnormalReason, sets receiptStatus and, in quick mode, fills an empty scanQuantity.
 */
@SuppressLint("SetTextI18n")
class ReceiveDetailListAdapter(data: MutableList<ReceiveTaskItem>) : BaseQuickAdapter<ReceiveTaskItem, BaseViewHolder>(R.layout.item_last_receive_detail,data) {

    /**
     * Shared click callback, a no-op until setChildClick is called. It receives the item, the
     * clicked view and data.indexOf(item), which is the first equal element in the list.
     */
    private var method: (ReceiveTaskItem, View, Int) -> Unit = { _, _, _ -> }
    private var methodCount: (ReceiveTaskItem, Int) -> Unit = { _, _ -> }
    /**
     * 是否快捷收货
     */
    var isQuickReceive: Boolean = false


    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: ReceiveTaskItem) {

        Log.d("TAGGG", item.toString())

        // A blank flag is stored back on the item as "ZP". Every other value is shown as a
        // defective item.
        if(TextUtils.isEmpty(item?.normalFlag)) item?.normalFlag = "ZP"

        holder?.setText(R.id.tv_shop_name,item.itemName)
        holder?.setText(R.id.tv_shop_barcode,item.barCode)
        holder?.setText(R.id.tv_shop_type,if(item.normalFlag == "ZP") "正常品" else "不良品")
        holder?.setText(R.id.tv_sn,if (item.snCode == null) "0"  else item.snCode.toString())

        if(item.normalFlag == "ZP"){
            // Normal items lose any recorded reason each time they are bound.
            item.unnormalReason = ""
            holder?.setGone(R.id.ll_reason,true)
        }else{
            holder?.setGone(R.id.ll_reason,false)
            holder?.setText(R.id.tv_reason,if (item.unnormalReason == null)  ""  else item.unnormalReason.toString())
            holder?.getView<LinearLayout>(R.id.ll_reason)?.setOnClickListener {
                method.invoke(item,it,data.indexOf(item))
            }
        }

        // setGone(true) hides the row, so each row shows only when its flag is set.
        holder?.setGone(R.id.ll_sn,!item.isNoAsn)
        holder?.setGone(R.id.ll_batch,!item.isBatchMgmt)
        holder?.setGone(R.id.ll_date,!item.isShelfLifeMgmt)
        holder?.setGone(R.id.iv_copy,!item.isCopy)


        holder?.setText(R.id.tv_batch,if(item.isBatchMgmt && !TextUtils.isEmpty(item?.lotNumber)) item?.lotNumber else "")

        holder?.setText(R.id.tv_expiry_date,if(item.isShelfLifeMgmt && !TextUtils.isEmpty(item?.productDate) && !TextUtils.isEmpty(item?.expireDate)){
            "${DateUtil.getStringByFormat(item?.productDate,"yyyy-MM-dd")}至${DateUtil.getStringByFormat(item?.expireDate,"yyyy-MM-dd")}"
        }else ""
        )
        // Must run before the status text and background are set below, because they read the
        // receiptStatus computed here.
        calStatus(item)

        if(isQuickReceive && item.scanQuantity == 0){
            // Quick mode fills an empty scanQuantity with the remaining amount, and a confirmed
            // quantity stays. For example, expected 10 and received 4 gives 6.
            item.scanQuantity = item?.expectedQuantity!! - item?.receivedQuantity!!
        }
        holder?.setText(R.id.tv_quantity,"${item.scanQuantity}")
        holder?.setText(R.id.tv_expect_picked,"${item.receivedQuantity}")

        // Negative expected quantities are not written to the view.
        if(item.expectedQuantity >= 0)  holder?.setText(R.id.tv_expect,"${item.expectedQuantity}")

        holder?.getView<EditText>(R.id.tv_quantity)?.setOnClickListener {
            holder?.getView<EditText>(R.id.tv_quantity)?.requestFocus()
        }

        holder?.getView<EditText>(R.id.tv_quantity)?.setOnFocusChangeListener { view, b ->
            Log.d("TAGGG", b.toString() )
            if (b) {
                // Gaining focus clears the field so the user types a fresh quantity.
                holder?.getView<EditText>(R.id.tv_quantity)?.setText("")
                KeyBoard.show_keyboard_from(context, holder?.getView<View>(R.id.tv_quantity))
            }
        }
        // Confirm the typed quantity on send/done or the Enter key
        holder?.getView<EditText>(R.id.tv_quantity)?.setOnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || keyEvent != null && 66 == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN
            ) {
                val editText = textView as EditText
                // Accepts a non-empty value no larger than the remaining amount. For example,
                // expected 10 and received 4 allows up to 6.
                if(editText.text.toString().isNotEmpty() &&  editText.text.toString().toInt()<=item?.expectedQuantity!!- item?.receivedQuantity!!){
                    item.scanQuantity = editText.text.toString().toInt()
                    editText.clearFocus()
                    // scanQuantity is already set when the count callback runs.
                    methodCount.invoke(item,data.indexOf(item))
                }else{
                    KeyBoard.show_keyboard_from(context, holder?.getView<View>(R.id.tv_quantity))
                    // Rebinds every row, each with its stored scanQuantity.
                    notifyDataSetChanged()
                    ToastUtils.showShort("请重新输入")
                    TTsManager.getInstance().start("请重新输入")
                    holder?.getView<EditText>(R.id.tv_quantity)?.setText("")
                    holder?.getView<EditText>(R.id.tv_quantity)?.requestFocus()
                }
            }
            // Always consumes the editor action, including actions that are not confirmations.
            true
        }

        holder?.setText(R.id.tv_status,getGoodsStatus(item.receiptStatus)!!)
        holder?.setBackgroundResource(R.id.tv_status,getBackgroundRes(item.receiptStatus!!))

        holder?.setBackgroundResource(R.id.item_root_view,if(item.isSelected) R.drawable.bg_stroke_5 else 0)


        holder?.getView<TextView>(R.id.tv_copy)?.setOnClickListener {
            method.invoke(item,it,data.indexOf(item))
        }

        holder?.getView<TextView>(R.id.tv_sn)?.setOnClickListener {
            method.invoke(item,it,data.indexOf(item))
        }

        holder?.getView<TextView>(R.id.tv_batch)?.setOnClickListener {
            method.invoke(item,it,data.indexOf(item))
        }

        holder?.getView<TextView>(R.id.tv_expiry_date)?.setOnClickListener {
            method.invoke(item,it,data.indexOf(item))
        }

        holder?.getView<LinearLayout>(R.id.ll_goods_type)?.setOnClickListener {
            method.invoke(item,it,data.indexOf(item))
        }


    }

    /**
     * Equal quantities mean received (2000003). Fewer than expected means pending (2000005),
     * unless the line is already receiving (2000002). More than expected leaves the status
     * unchanged.
     */
    private fun calStatus(item: ReceiveTaskItem) {
        if(item.receivedQuantity == item.expectedQuantity) item.receiptStatus = 2000003
        else if(item.receivedQuantity < item.expectedQuantity && item.receiptStatus != 2000002) item.receiptStatus = 2000005

    }

    fun setChildClick(method: (ReceiveTaskItem, View, Int) -> Unit) {
        this.method = method
    }

    fun calCount(methodCount: (ReceiveTaskItem, Int) -> Unit) {
        this.methodCount = methodCount
    }

    /**
     * Maps a status code to a colour resource. A result of 0 clears the background.
     */
    private fun getBackgroundRes(receiptStatus: Int): Int {
        when(receiptStatus ){
            2000001 -> return R.color.black
            2000002 -> return R.color.colorPrimaryDark
            2000003 -> return R.color.accent
            2000004 -> return R.color.teal_700
            2000005 -> return R.color.text_color_9143
            2000006 -> return 0
            else -> return 0
        }
    }

    /**
     * Unknown status codes show as an empty label.
     */
    private fun getGoodsStatus(receiptStatus: Int): String? {
        when(receiptStatus){
            2000001 -> return "新记录"
            2000002 -> return "收货中"
            2000003 -> return "已收货"
            2000004 -> return "已取消"
            2000005 -> return "待收货"
            2000006 -> return "已提交"
            else -> return ""
        }
    }

}
