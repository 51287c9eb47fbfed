/*
 * Lists plain strings, one per row, and reports taps on a row's text or its delete icon to
 * editListener. editListener is lateinit, so setEditCountListener must run before the first tap.
 * Both taps send 0 together with the row's adapter position.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.ui.listener.OnItemInputNumClickListener
import com.talnelin.pda.cwms.util.SettingUtil
import android.widget.ImageView
import android.widget.TextView

class PackagePersonAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_package_person, data) {
    lateinit var editListener: OnItemInputNumClickListener

    init {
        setAdapterAnimation(this, SettingUtil.listMode)
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.tv_security, item.toString())

        // adapterPosition is read when the tap happens, so it reflects any moves made after the
        // row was bound.
        holder.getView<TextView>(R.id.tv_security).setOnClickListener {
            if (editListener != null)
                editListener.editConfirm(0, holder.adapterPosition)
        }

        holder.getView<ImageView>(R.id.iv_delete).setOnClickListener {
            if (editListener != null)
                editListener.editConfirm(0, holder.adapterPosition)
        }
    }

    fun setEditCountListener(listener: OnItemInputNumClickListener) {
        this.editListener = listener
    }
}
