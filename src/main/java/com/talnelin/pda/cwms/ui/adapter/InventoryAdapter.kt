/*
 * Shows one inventory record per row: owner, item, barcode and codes, location, lot, dates, three
 * quantities and a quality label. Rows whose location type is none of four listed codes also show
 * tv_book_num. Its clicks go to the callback registered through setChildClick, together with the
 * clicked view and the item's list index.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.InventoryItem
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class InventoryAdapter(data: ArrayList<InventoryItem>) : BaseQuickAdapter<InventoryItem, BaseViewHolder>(R.layout.item_inventory, data) {

    /**
     * Holds a no-op until setChildClick is called, so clicks before registration do nothing rather
     * than fail.
     */
    private var method: (InventoryItem, View, Int) -> Unit = { _, _, _ -> }
    fun setChildClick(method: (InventoryItem, View, Int) -> Unit) {
        this.method = method
    }

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: InventoryItem) {
        holder.apply {
            setText(R.id.tv_shop, item.customerName)
            setText(R.id.tv_item_name, item.itemName)
            setText(R.id.tv_item_barcode, item.barCode)
            setText(R.id.tv_item_code, item.itemCode)
            setText(R.id.tv_location_code, item.locationName)
            setText(R.id.tv_group, item.lotNumber)
            setText(R.id.tv_start, item.productDate)
            setText(R.id.tv_end, item.expireDate)
            setText(R.id.tv_sum_inventory, item.quantity.toInt().toString())
            setText(R.id.tv_live_inventory, item.usableQuantity.toInt().toString())
            setText(R.id.tv_freeze_inventory, item.lockQuantity.toInt().toString())
            // Any flag other than ZP or CC clears tv_quality.
            if (item.normalFlag.equals("ZP")) {
                setText(R.id.tv_quality, "正常品")
            } else if (item.normalFlag.equals("CC")) {
                setText(R.id.tv_quality, "不良品")
            } else {
                setText(R.id.tv_quality, "")
            }
            if (item.locationType != 2063001
                && item.locationType != 2063002
                && item.locationType != 2063003
                && item.locationType != 2063004) {
                holder.getView<TextView>(R.id.tv_book_num).visibility = View.VISIBLE
                // The index is computed with indexOf when the click happens, not at bind time.
                // indexOf compares by equality, so it gives the first equal item's position, or -1
                // if the item has since left the list.
                holder.getView<TextView>(R.id.tv_book_num).setOnClickListener { v ->
                    method(item, v, data.indexOf(item))
                }
            } else {
                holder.getView<TextView>(R.id.tv_book_num).visibility = View.GONE
            }
        }
    }
}
