/*
 * Shows inventory move records in a BaseQuickAdapter list and sends delete and confirm taps to a
 * single callback. The constructor sets the list animation from SettingUtil. convert fills the
 * text fields, maps the type and status codes to labels and attaches click listeners each time a
 * row is bound. Callers register a handler with setChildClick, because the default callback does
 * nothing. The handler gets the record, the tapped view and the record's index in data at the time
 * of the tap.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.InventoryRecord
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class InventoryTransAdapter(data: ArrayList<InventoryRecord>) :
        BaseQuickAdapter<InventoryRecord, BaseViewHolder>(R.layout.item_inventory_trans, data) {
    /**
     * Both buttons share this callback, so the handler has to tell them apart by the view it
     * receives.
     */
    private var method: (data: InventoryRecord, view: View, position: Int) -> Unit = { _, _, _ -> }

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: InventoryRecord) {
        holder.setText(R.id.tv_goods_name, item.itemName)
        holder.setText(R.id.tv_barcode, item.barCode)
        holder.setText(R.id.tv_code, item.itemCode)
        holder.setText(R.id.et_reason, item.moveReason)
        holder.setText(R.id.tv_old_location, item.locationName)
        holder.setText(R.id.tv_new_location, item.toLocationName)
        holder.setText(R.id.tv_goods_diff_sum, item.quantity.toString())
        // An unmatched type code sets no text, so the field keeps whatever the layout or an
        // earlier bind left there.
        when (item.type.toString()) {
            "2043001" -> holder.setText(R.id.et_type, "普通移库")
            "2043002" -> holder.setText(R.id.et_type, "形态移库")
        }

        // only new records can still be deleted
        when (item.status.toString()) {
            "2043101" -> {
                holder.setText(R.id.tv_state, "新记录")
                holder.setVisible(R.id.iv_delete,true)
                holder.setBackgroundColor(R.id.tv_state, context.resources.getColor(R.color.red))
            }
            "2043102" -> {
                holder.setText(R.id.tv_state, "完成")
                holder.setGone(R.id.iv_delete,true)
                holder.setBackgroundColor(R.id.tv_state, context.resources.getColor(R.color.colorPrimary))
            }
        }

        holder.getView<TextView>(R.id.iv_delete).setOnClickListener {
            // The index is looked up when the tap happens, not at bind time, so it reflects
            // removals since binding. If records compare equal, indexOf returns the first match.
            method(item, it, data.indexOf(item))
        }
        // InventoryTransferFragment handles tv_sure (移库)
        holder.getView<TextView>(R.id.tv_sure).setOnClickListener { method(item, it, data.indexOf(item)) }
    }

    fun setChildClick(method: (data: InventoryRecord, view: View, position: Int) -> Unit) {
        this.method = method
    }
}
