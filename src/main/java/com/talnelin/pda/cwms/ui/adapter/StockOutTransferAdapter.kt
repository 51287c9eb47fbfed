/*
 * Binds inventory records into list rows, each with out and in location fields, a quantity field
 * and the buttons tv_get, tv_get_cancel and tv_consign. Which fields are editable and which
 * buttons show depends on the record's isGet flag and status code. Typed values are copied into
 * the record's temp fields only when the user confirms from the keyboard. Every field confirmation
 * and button tap goes to the one callback installed by setChildClick. That callback gets the
 * record, the view and either the row index or a negative code naming the field. positon keeps the
 * index of the row whose field last gained focus.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil
import java.math.BigDecimal

class StockOutTransferAdapter(
    data: ArrayList<InventoryRecord>
) : BaseQuickAdapter<InventoryRecord, BaseViewHolder>(R.layout.item_stock_out_transfer, data) {

    /**
     * Starts as a no-op, so taps before setChildClick is called do nothing. The Int argument is
     * the row index for button taps, or -3, -2 or -1 for the out location, in location and
     * quantity fields.
     */
    private var method: (InventoryRecord, View, Int) -> Unit = { _, _, _ -> }
    /**
     * Stays -1 until any row's field gains focus, then holds that row's index in the data list. It
     * is not reset when focus leaves.
     */
    var positon: Int = -1

    init {
        // Applies the list animation chosen by SettingUtil.listMode once, when the adapter is
        // built.
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    /**
     * Runs for every bind, including recycled rows, so every listener is installed again each time
     * and captures the current item.
     */
    override fun convert(holder: BaseViewHolder, item: InventoryRecord) = holder.run {
        setText(R.id.tv_id, item.moveId?.toString())
        setText(R.id.tv_itemName, item.itemName?.toString())
        setText(R.id.tv_itemId, item.barCode?.toString())
        setText(R.id.tv_itemCode, item.itemCode?.toString())
        setText(R.id.tv_lotNumber, item.lotNumber?.toString())
        // Only an explicit false gets the red tag. Both true and null fall to the green branch.
        if (item.normal == false) {
            setBackgroundColor(R.id.tv_urgent, context.resources.getColor(R.color.red))
            setText(R.id.tv_urgent, "紧急")
        } else {
            setBackgroundColor(R.id.tv_urgent, context.resources.getColor(R.color.green))
            setText(R.id.tv_urgent, "普通")
        }
        // The usable quantity is cut to an integer with toInt and shown after the suggested out
        // location, followed by the 个 suffix.
        setText(R.id.tv_recommend_location_out, "${item.suggestedLocationName?.toString()}     ${item.usableQuantity?.toInt()}个")
        setText(R.id.tv_recommend_location_in, item.suggestedToLocationName?.toString())
        setText(R.id.tv_transfer_num_excepted, item.suggestedQuantity?.toInt().toString())
        // Each of the four listed status codes sets its own label and background. Any other status
        // leaves both views as they were.
        when (item.status?.toString()) {
            "2043099" -> {
                setText(R.id.is_success, "移库失败")
                setBackgroundColor(R.id.is_success, context.resources.getColor(R.color.tomato))
            }
            "2043100" -> {
                setText(R.id.is_success, "移库中")
                setBackgroundColor(R.id.is_success, context.resources.getColor(R.color.tomato))
            }
            "2043101" -> {
                setText(R.id.is_success, "新记录")
                setBackgroundColor(R.id.is_success, context.resources.getColor(R.color.red))
            }
            "2043102" -> {
                setText(R.id.is_success, "已完成")
                setBackgroundColor(R.id.is_success, context.resources.getColor(R.color.colorPrimary))
            }
        }
        // Editable mode: inputs enabled, the get button hidden, cancel and consign shown. The next
        // branch locks everything for status 2043102. The final branch shows only the get button.
        if (item.isGet!! || item.status!!.toInt() == 2043100 || item.status!!.toInt() == 2043099) {
            getView<EditText>(R.id.et_out_location).isEnabled = true
            getView<EditText>(R.id.et_in_location).isEnabled = true
            getView<EditText>(R.id.et_transfer_num).isEnabled = true
            getView<TextView>(R.id.tv_get).visibility = View.GONE
            getView<TextView>(R.id.tv_get_cancel).visibility = View.VISIBLE
            getView<TextView>(R.id.tv_consign).visibility = View.VISIBLE
        } else if (item.status!!.toInt() == 2043102) {
            getView<EditText>(R.id.et_out_location).isEnabled = false
            getView<EditText>(R.id.et_in_location).isEnabled = false
            getView<EditText>(R.id.et_transfer_num).isEnabled = false
            getView<TextView>(R.id.tv_get).visibility = View.GONE
            getView<TextView>(R.id.tv_get_cancel).visibility = View.GONE
            getView<TextView>(R.id.tv_consign).visibility = View.GONE
        } else {
            getView<EditText>(R.id.et_out_location).isEnabled = false
            getView<EditText>(R.id.et_in_location).isEnabled = false
            getView<EditText>(R.id.et_transfer_num).isEnabled = false
            getView<TextView>(R.id.tv_get).visibility = View.VISIBLE
            getView<TextView>(R.id.tv_get_cancel).visibility = View.GONE
            getView<TextView>(R.id.tv_consign).visibility = View.GONE

        }
        // Gaining focus clears the field so a fresh value can be scanned or typed. Losing focus
        // puts back the last confirmed value, so text never confirmed from the keyboard is
        // dropped.
        getView<EditText>(R.id.et_out_location).setOnFocusChangeListener { _, b ->
            if (b) {
                getView<EditText>(R.id.et_out_location).setText("")
                positon = getItemPosition(item)
            } else {
                if (item.templocationName != null) {
                    setText(R.id.et_out_location, item.templocationName?.toString())
                } else {
                    setText(R.id.et_out_location, "")
                }
            }
        }

        getView<EditText>(R.id.et_in_location).setOnFocusChangeListener { _, b ->
            if (b) {
                getView<EditText>(R.id.et_in_location).setText("")
                positon = getItemPosition(item)
            } else {
                if (item.temptoLocationName != null) {
                    setText(R.id.et_in_location, item.temptoLocationName?.toString())
                } else {
                    setText(R.id.et_in_location, "")
                }
            }
        }

        getView<EditText>(R.id.et_transfer_num).setOnFocusChangeListener { _, b ->
            if (b) {
                getView<EditText>(R.id.et_transfer_num).setText("")
                positon = getItemPosition(item)
            } else {
                if (item.tempquantity != null) {
                    // Shown as an integer here, while the bind below uses the full decimal text.
                    // For example, a quantity of 5.0 shows as 5.0 after binding and as 5 after
                    // focus leaves.
                    setText(R.id.et_transfer_num, item.tempquantity?.toInt().toString())
                } else {
                    setText(R.id.et_transfer_num, "")
                }
            }
        }

        // Send, Done or an Enter key-down confirm the field. The listener returns true in every
        // case, so the editor action is always consumed.
        getView<EditText>(R.id.et_out_location).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                // Empty text is ignored, which leaves the previously stored location and skips the
                // callback.
                if (!TextUtils.isEmpty(getView<EditText>(R.id.et_out_location).text.toString())) {
                    item.templocationName = getView<EditText>(R.id.et_out_location).text.toString()
                    // The -3 code tells the callback the out location was confirmed. It never
                    // collides with a row index, which is zero or more.
                    method(
                        item,
                        view,
                        -3
                    )

                }
            }
            true
        }

        getView<EditText>(R.id.et_in_location).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                if (!TextUtils.isEmpty(getView<EditText>(R.id.et_in_location).text.toString())) {
                    item.temptoLocationName = getView<EditText>(R.id.et_in_location).text.toString()
                    method(
                        item,
                        view,
                        -2
                    )

                }
            }
            true
        }

        getView<EditText>(R.id.et_transfer_num).setOnEditorActionListener { view, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEND
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && KeyEvent.KEYCODE_ENTER == event.keyCode && event.action == KeyEvent.ACTION_DOWN)
            ) {
                if (!TextUtils.isEmpty(getView<EditText>(R.id.et_transfer_num).text.toString())) {
                    // Text that is not a decimal number makes the BigDecimal constructor throw a
                    // NumberFormatException before the callback runs.
                    item.tempquantity =
                        BigDecimal(getView<EditText>(R.id.et_transfer_num).text.toString())
                    method(
                        item,
                        view,
                        -1
                    )

                }
            }
            true
        }
        // The fields are refilled from the temp values after the listeners are attached, so a
        // recycled row shows this item's confirmed input rather than the previous item's.
        setText(R.id.et_in_location, item.temptoLocationName?.toString())
        setText(R.id.et_out_location, item.templocationName?.toString())
        setText(R.id.et_transfer_num, item.tempquantity?.toString())

        // All three buttons pass the same row index. The callback has to tell them apart by the
        // view it receives.
        getView<TextView>(R.id.tv_get).setOnClickListener {
            method(
                item,
                it,
                getItemPosition(item)
            )

        }
        getView<TextView>(R.id.tv_get_cancel).setOnClickListener {
            method(
                item,
                it,
                getItemPosition(item)
            )
        }

        getView<TextView>(R.id.tv_consign).setOnClickListener {
            method(
                item,
                it,
                getItemPosition(item)
            )

        }
    }

    /**
     * Replaces any earlier callback, so only the last function set receives events.
     */
    fun setChildClick(method: (InventoryRecord, View, Int) -> Unit) {
        this.method = method

    }
}
