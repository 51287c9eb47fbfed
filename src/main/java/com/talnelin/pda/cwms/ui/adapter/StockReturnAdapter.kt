/*
 * Binds return records into list rows showing the express code, the item name with its code, and
 * expected versus actual quantity. The status code picks both a label and a text colour, and codes
 * outside the three handled ones get an empty label.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ReturnBeanResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class StockReturnAdapter(
    data: ArrayList<ReturnBeanResponse.DataBean>
) : BaseQuickAdapter<ReturnBeanResponse.DataBean, BaseViewHolder>(R.layout.item_stock_return, data) {

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    /**
     * Rebuilds every text on each bind, so recycled rows carry nothing over from earlier items.
     */
    override fun convert(holder: BaseViewHolder, item: ReturnBeanResponse.DataBean): Unit = holder.run {
        setText(R.id.tv_id, "物流单号：${item.expressCode}")
        setText(R.id.tv_itemName, "${item.itemName}(${item.itemCode})")
        setText(
            R.id.tv_expectedQuantity,
            "${item.expectedQuantity}/${item.actualQuantity}"
        )
        setText(
            R.id.tv_status, when (item.status) {
                2047001 -> {
                    "未返库"
                }
                2047002 -> {
                    "部分返库"
                }
                2047003 -> {
                    "已返库"
                }
                else -> {
                    ""
                }
            }
        )
        // Uses the same status codes as the label above. For any other status, colour 0 is fully
        // transparent ARGB, which hides the text, although that text is already empty.
        setTextColor(
            R.id.tv_status, when (item.status) {
                2047001 -> {
                    Color.parseColor("#FF9143")
                }
                2047002 -> {
                    Color.parseColor("#F35252")
                }
                2047003 -> {
                    Color.parseColor("#4C84FF")
                }
                else -> {
                    0
                }
            }
        )
    }
}
