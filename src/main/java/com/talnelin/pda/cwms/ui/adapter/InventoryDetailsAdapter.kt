/*
 * Binds stock-taking detail rows and lets the operator type a counted quantity into each row's
 * et_count field. On send, done or a hardware Enter, a valid number is written into the bound
 * bean. The difference to quantity is then recomputed and the calCount callback receives the bean
 * and its index. Rows with operateStatus 2 are locked against editing, and the status text and
 * background come from operateStatus and counted versus expected quantity.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.TextUtils
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import cn.net.talnelin.voice.TTsManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class InventoryDetailsAdapter(data: ArrayList<StockTakingGoodsBean>) :
    BaseQuickAdapter<StockTakingGoodsBean, BaseViewHolder>(R.layout.item_inventory_detail_item, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    /**
     * A no-op until calCount registers a callback; entries confirmed before that only update the
     * bean.
     */
    private var methodCount: (StockTakingGoodsBean, Int) -> Unit = { _, _ -> }

    fun calCount(methodCount: (StockTakingGoodsBean, Int) -> Unit) {
        this.methodCount = methodCount
    }

    override fun convert(holder: BaseViewHolder, itemBean: StockTakingGoodsBean) {
        holder.apply {
            setText(R.id.tv_item_name, itemBean.itemName?.toString())
            setText(R.id.tv_location_code, itemBean.locationName?.toString())
            setText(R.id.tv_shop_barcode, itemBean.barCode?.toString())
            // Only the exact flag "ZP" gets the first label; every other value, null included,
            // shows "不良品".
            setText(
                R.id.tv_shop_type, if (itemBean.normalFlag?.toString() == "ZP") {
                    "正常品"
                } else {
                    "不良品"
                }
            )
            setText(R.id.tv_lotnumber, itemBean.lotNumber?.toString())
            // The row is hidden for an empty lot number and shown otherwise.
            setGone(R.id.ll_lotnumber, TextUtils.isEmpty(itemBean.lotNumber))
            // ll_date is hidden when productDate or expireDate is missing.
            setGone(R.id.ll_date, TextUtils.isEmpty(itemBean.productDate) || TextUtils.isEmpty(itemBean.expireDate))
            // The date text is built only when productDate and expireDate are both present.
            // Every other case shows an empty string.
            val expiryDate = if (!TextUtils.isEmpty(itemBean.productDate) && !TextUtils.isEmpty(itemBean.expireDate)) {
                "${itemBean.productDate?.toString()}-${itemBean.expireDate?.toString()}"
            } else {
                ""
            }
            setText(R.id.tv_expiry_date, expiryDate)
            // With operateStatus not 2, a count of 0 gives "待盘点", 4 of 10 gives "部分盘点", and 10 or
            // 12 of 10 give "全部盘点". Status 2 gives "全部盘点" whatever the count.
            val status = if (itemBean.operateStatus == 2) {
                "全部盘点"
            } else {
                if (itemBean.stockTakingQuantity == 0) {
                    "待盘点"
                } else {
                    if (itemBean.stockTakingQuantity < itemBean.quantity) {
                        "部分盘点"
                    } else {
                        "全部盘点"
                    }
                }
            }
            setText(R.id.tv_status, status)
            if (itemBean.operateStatus == 2) {
                getView<EditText>(R.id.et_count).isClickable = false
                getView<EditText>(R.id.et_count).isFocusable = false
                getView<EditText>(R.id.et_count).isActivated = false
            } else {
                getView<EditText>(R.id.et_count).isClickable = true
                // Enabling focus in touch mode also makes the view focusable again, undoing the
                // lock a recycled holder may carry from a completed row.
                getView<EditText>(R.id.et_count).isFocusableInTouchMode = true
                // A new listener is set on every bind, so it captures the bean now shown in this
                // holder rather than the one bound before recycling.
                getView<EditText>(R.id.et_count).setOnEditorActionListener(object : TextView.OnEditorActionListener {
                    override fun onEditorAction(textView: TextView, i: Int, keyEvent: KeyEvent?): Boolean {
                        // Because && binds tighter than ||, the key test applies only to a
                        // non-null event that is an Enter key-down.
                        if (i == EditorInfo.IME_ACTION_SEND
                            || i == EditorInfo.IME_ACTION_DONE
                            || keyEvent != null
                            && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode
                            && keyEvent.action == KeyEvent.ACTION_DOWN
                        ) {
                            // Non-numeric text and values beyond Int range are refused.
                            val count = textView.text.toString().toIntOrNull()
                            if (count != null) {
                                itemBean.stockTakingQuantity = count
                                // A negative difference is a shortfall: entering 7 against
                                // quantity 10 stores -3.
                                itemBean.diffTakingQuantity = itemBean.stockTakingQuantity - itemBean.quantity
                                getView<EditText>(R.id.et_count).setText(count.toString())
                                textView.clearFocus()
                                // The index comes from indexOf, so when the list holds equal beans
                                // it is the first match's position.
                                methodCount(itemBean, data.indexOf(itemBean))
                            } else {
                                ToastUtils.showShort("请重新输入")
                                TTsManager.getInstance().start("请重新输入")
                            }
                        }
                        // Returning true consumes every editor action, including ones not matched
                        // above, so the IME's default handling never runs.
                        return true
                    }
                })
            }
            // An uncounted row is green and a partly counted one uses text_color_9143. Full counts
            // and completed rows use colorPrimaryDark. For example, 0 of 5 is green and 3 of 5 is
            // text_color_9143.
            val digitsCount = itemBean.stockTakingQuantity == 0 && itemBean.operateStatus != 2
            val diffCount = itemBean.stockTakingQuantity < itemBean.quantity && itemBean.operateStatus != 2
            val bgColor = when {
                digitsCount -> context.resources.getColor(R.color.green)
                diffCount -> context.resources.getColor(R.color.text_color_9143)
                else -> context.resources.getColor(R.color.colorPrimaryDark)
            }
            setBackgroundColor(R.id.tv_status, bgColor)
            // The field is refilled from the bean on every bind, so a recycled view does not keep
            // unconfirmed text typed for another row.
            setText(R.id.et_count, itemBean.stockTakingQuantity.toString())
            setText(R.id.tv_before_count, itemBean.quantity.toString())
        }
    }

}
