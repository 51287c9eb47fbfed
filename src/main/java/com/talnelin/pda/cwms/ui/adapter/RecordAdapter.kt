/*
 * Binds each PackedRecordData group to a row showing its label as a header over a nested
 * SwipeRecyclerView, which lists the group's value entries through RecordDetailAdapter.
 */
package com.talnelin.pda.cwms.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.PackedRecordData
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class RecordAdapter (data: MutableList<PackedRecordData>)  : BaseQuickAdapter<PackedRecordData, BaseViewHolder>(R.layout.item_record_item, data){
    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }
    override fun convert(holder: BaseViewHolder, item: PackedRecordData) {
        holder.setText(R.id.header, item.label?.toString())
        holder.getView<SwipeRecyclerView>(R.id.ry).layoutManager = LinearLayoutManager(holder.getView<SwipeRecyclerView>(R.id.ry).context)
        holder.getView<SwipeRecyclerView>(R.id.ry).isNestedScrollingEnabled = false
        // A new RecordDetailAdapter is built on every bind. A recycled row therefore always shows
        // the bound group's entries and never those of a previous one.
        holder.getView<SwipeRecyclerView>(R.id.ry).adapter = RecordDetailAdapter(item.value)
        holder.getView<SwipeRecyclerView>(R.id.ry).isNestedScrollingEnabled = false
        holder.getView<SwipeRecyclerView>(R.id.ry).isFocusableInTouchMode = false
    }

}
