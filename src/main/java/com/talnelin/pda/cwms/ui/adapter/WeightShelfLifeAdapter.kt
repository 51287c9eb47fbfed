/*
 * Shows each shelf-life weight entry with its date range and weight, and handles its delete
 * button. A delete tap removes the entry from the list this adapter shares with its parent bean.
 * It then reports the entry to deleteListener as JSON with its old position, and finally calls the
 * setChildClick callback. setEditCountListener must be called before any delete tap, since that
 * lateinit field is read then.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.WeightPickDetailBean
import com.talnelin.pda.cwms.ui.listener.OnItemDeleteClickListener

class WeightShelfLifeAdapter(data: MutableList<WeightPickDetailBean.ShelfLifeWeight>) :
        BaseQuickAdapter<WeightPickDetailBean.ShelfLifeWeight, BaseViewHolder>(
            R.layout.item_weight_shelflife_weight, data) {
      private var method: (WeightPickDetailBean.ShelfLifeWeight, Int,Int) -> Unit = { _, _, _ -> }
      lateinit var deleteListener: OnItemDeleteClickListener
        fun setEditCountListener(listener: OnItemDeleteClickListener) {
            deleteListener = listener
        }

    override fun convert(holder: BaseViewHolder, item: WeightPickDetailBean.ShelfLifeWeight) {
        // A missing date prints as "null", e.g. a missing productDate shows "null--" followed by
        // the expiry date.
        holder.setText(R.id.tv_shelf_life, item.productDate?.toString() + "--" + item.expireDate?.toString())
        holder.setText(R.id.tv_actWeight, item.weight.toString())
        holder.getView<TextView>(R.id.tv_del).setOnClickListener {
            val position = data.indexOf(item)
            // Serialized before removal so the listener still receives the entry's weight.
            val jsonWeight = Gson().toJson(item)
            // If the entry is no longer in the list, nothing is removed, but the listener is still
            // called with -1.
            if (position != -1) {
                data.removeAt(position)
            }
            if (deleteListener != null) {
                deleteListener.deleteConfirm(jsonWeight, position)
            }
            // The entry was just removed, so getItemPosition here yields -1.
            method.invoke(item,getItemPosition(item),0)
        }

    }

    fun setChildClick(method: (WeightPickDetailBean.ShelfLifeWeight,Int,Int) -> Unit) {
        this.method = method
    }
    }
