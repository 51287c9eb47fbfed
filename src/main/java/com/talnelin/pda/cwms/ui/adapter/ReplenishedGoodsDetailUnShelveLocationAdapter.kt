package com.talnelin.pda.cwms.ui.adapter

import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.appcompat.widget.AppCompatEditText

import cn.net.talnelin.voice.TTsManager

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReplenishedGoodsUnShelveLocationInfo
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.PlayUtil
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * Rows of unshelve locations. The host Handler gets what=1 messages: arg1 is the focused row index
 * and arg2 is 1, or both are -1 when scan focus leaves.
 */
class ReplenishedGoodsDetailUnShelveLocationAdapter(
    data: ArrayList<ReplenishedGoodsUnShelveLocationInfo>,
    val mHandler: Handler
) :
    BaseQuickAdapter<ReplenishedGoodsUnShelveLocationInfo, BaseViewHolder>(
        R.layout.item_replenished_loaction, data
    ) {

    /**
     * The host sets this through setIsInitData before a fresh load. The first bind of row 0 clears
     * it, so focus is taken only once.
     */
    var isFirstLoad = false

    fun setIsInitData(isInitData: Boolean) {
        isFirstLoad = isInitData
    }

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())

    }

    override fun convert(holder: BaseViewHolder, item: ReplenishedGoodsUnShelveLocationInfo) {




        holder.setText(R.id.tv_unshelve_location_name, "下架库位编码：${item.locationName}")
        // Remaining quantity, e.g. shouldReplQuantity 10 with actualQuantity 4 shows 6.
        holder.setText(R.id.tv_replenish_num, "补货数量：${item.shouldReplQuantity - item.actualQuantity}")
        val etScanLocation = holder.getView<AppCompatEditText>(R.id.et_scan_unshelve_location)
        val etReplenishNum = holder.getView<AppCompatEditText>(R.id.et_replenish_num)
        (etReplenishNum.getTag(R.id.et_replenish_num) as? TextWatcher)?.let { etReplenishNum.removeTextChangedListener(it) }

        // Zero means "not yet set", so the entry defaults to the remainder. Any non-zero value
        // survives rebinds.
        if (item.currentOperateQuantity == 0) {
            item.currentOperateQuantity= item.shouldReplQuantity - item.actualQuantity
            etReplenishNum.setText(item.currentOperateQuantity.toString())
        } else {
            etReplenishNum.setText(item.currentOperateQuantity.toString())
        }


        // The focus listener is attached only below, so row 0 reports itself to the host directly
        // here.
        if (data.indexOf(item)==0 && isFirstLoad ) {

            etScanLocation.requestFocus()
            isFirstLoad = false

            val msgh = Message()
            msgh.what = 1
            msgh.arg1 = data.indexOf(item)
            msgh.arg2 = 1
            mHandler.sendMessage(msgh)
        }

        // Tell the host which row holds the scan focus (-1 when it is lost)
        etScanLocation.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->

            val msgh = Message()
            msgh.what = 1
            if (hasFocus) {
                msgh.arg1 = data.indexOf(item)
                msgh.arg2 = 1
            } else {
                msgh.arg1 = -1
                msgh.arg2 = -1
            }
            mHandler.sendMessage(msgh)
        }

        etScanLocation.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && KeyEvent.ACTION_DOWN == event.action)) {

                // A mismatch clears the field and warns by toast, speech and sound 2. A match
                // plays sound 1 and resets the quantity to the remainder.
                if (etScanLocation.text.toString().trim() != item.locationName) {
                    etScanLocation.setText("")
                    ToastUtils.showLong("下架库位编码有误，请检查")
                    TTsManager.getInstance().start("下架库位编码有误，请检查")

                    PlayUtil.play(2, 0);

                } else {

                    PlayUtil.play(1, 0);
                    item.currentOperateQuantity = item.shouldReplQuantity - item.actualQuantity
                }

            }
            // Every editor action is consumed, not only the ones handled above.
            true
        }

        val replenishNumWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Newlines are stripped and the cursor is moved to the end. setText re-enters this
                // watcher, but the cleaned text has no newline, so it stops.
                if (s.toString().contains("\n")) {
                    val str: String = s.toString().replace("\n", "")
                    etReplenishNum.setText(str)
                    etReplenishNum.setSelection(str.length)
                }
            }

            // Empty text leaves currentOperateQuantity at its last value.
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > 0) {
                    val str: String = s.toString().trim()
                    str.replace("\n", "")
                    if (!TextUtils.isEmpty(str)) {
                        var number = str.toInt()
                        item.currentOperateQuantity = number

                    }
                }
            }

        }
        etReplenishNum.addTextChangedListener(replenishNumWatcher)
        etReplenishNum.setTag(R.id.et_replenish_num, replenishNumWatcher)
    }
}
