/*
 * Fills rows for stock-taking goods with each item's name and signed difference quantity. Each
 * getView inflates the given layout, finds the two text views and formats diffTakingQuantity by
 * its sign. Zero shows a dash. A positive value gets a plus and red text, and a negative value is
 * shown as it is in green.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean

class InventoryDiffAdapter(activity: Context, val resourceId: Int, data: List<StockTakingGoodsBean>) :
        ArrayAdapter<StockTakingGoodsBean>(activity, resourceId, data) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // The row is inflated on every call, so a zero row keeps the layout's default text colour
        // rather than a colour from another item.
        val view = LayoutInflater.from(context).inflate(resourceId, parent, false)

        val goodsName: TextView = view.findViewById(R.id.tv_goods_name)
        val diffSum: TextView = view.findViewById(R.id.tv_goods_diff_sum)

        getItem(position)?.run {
            goodsName.text = itemName

            if (diffTakingQuantity==0) diffSum.text = "-"
            // For example, 3 is shown as "+3" in red.
            if (diffTakingQuantity > 0) {
                diffSum.text = "+$diffTakingQuantity"
                diffSum.setTextColor(context.resources.getColor(R.color.red))
            }
            // a negative quantity already carries its own minus sign
            if (diffTakingQuantity < 0) {
                diffSum.text = "$diffTakingQuantity"
                diffSum.setTextColor(context.resources.getColor(R.color.green))
            }
        }

        return view
    }
}
