/*
 * Binds goods rows for container shelving, each with an editable shelve quantity. Focusing a row's
 * field makes that item currentItem, and the text watcher writes typed values only into
 * currentItem's shelveQty. The watcher is stored in the field's tag under the field's id, so a
 * rebind can detach the old watcher before it sets new text.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingGoodsDetailData
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 容器上架详情列表适配器
 */
class ContainerShelvingDetailListAdapter(data: ArrayList<ContainerShelvingGoodsDetailData>) :
    BaseQuickAdapter<ContainerShelvingGoodsDetailData, BaseViewHolder>(
        R.layout.item_container_shelving_detail_list,
        data
    ) {

    /**
     * Shared by all rows; null until a quantity field gains focus, and while null the watcher
     * writes nothing.
     */
    var currentItem: ContainerShelvingGoodsDetailData? = null

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(helper: BaseViewHolder, item: ContainerShelvingGoodsDetailData) {
        val actualScanStr = StringBuilder()
        val countWithoutUnitStr = StringBuilder()
        val recommendLocationName = StringBuilder()
        val editText = helper.getView<EditText>(R.id.et_actual_scan_num)
        (editText.getTag(R.id.et_actual_scan_num) as? TextWatcher)?.let { editText.removeTextChangedListener(it) }

        // A shelveQty of 0 shows as "0" in the field.
        actualScanStr.append(item.shelveQty)
        editText.setText(actualScanStr)

        countWithoutUnitStr.append(item.itemCode)
        helper.setText(R.id.tv_goods_code, countWithoutUnitStr.toString())

        countWithoutUnitStr.setLength(0)
        // A needShelveQuantity of 20 and a receivedQuantity of 25 give "/20/25".
        countWithoutUnitStr.append("/").append(item.needShelveQuantity).append("/").append(item.receivedQuantity)
        helper.setText(R.id.tv_should_scan_num, countWithoutUnitStr.toString())

        countWithoutUnitStr.setLength(0)
        countWithoutUnitStr.append(item.itemName)
        helper.setText(R.id.tv_goods_name, countWithoutUnitStr.toString())

        // TextUtils.isEmpty also treats null as empty, so a missing suggestion shows a blank
        // field.
        if (!TextUtils.isEmpty(item.suggestLocationName)) {
            recommendLocationName.append(item.suggestLocationName)
            helper.setText(R.id.tv_recommend_location_name, recommendLocationName.toString())
        } else {
            helper.setText(R.id.tv_recommend_location_name, "")
        }
        editText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                currentItem = item
            }
        }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // Edits count only while the field has focus; the watcher is detached while
                // binding, so setText during binding does not write back.
                currentItem?.let {
                    // Only changes made in the focused field reach the item.
                    if (editText.hasFocus()) {
                        // Clearing the field sets the quantity to 0.
                        if (TextUtils.isEmpty(s)) {
                            it.shelveQty = 0
                            return
                        }
                        it.shelveQty = s.toString().toInt()
                        // With a needShelveQuantity of 20, typing 25 resets shelveQty to 0 and
                        // empties the field. The emptying fires this watcher again, and the
                        // empty-text branch sets 0 once more.
                        if (it.shelveQty > it.needShelveQuantity) {
                            currentItem?.shelveQty= 0
                            editText.setText("")
                        }
                    }
                }
            }
        }
        editText.addTextChangedListener(watcher)
        // Kept so the next bind of this view can remove this watcher first.
        editText.setTag(R.id.et_actual_scan_num, watcher)
    }
}
