/*
 * Shows one row per CustomSnDetailBean with its item code and name. Each row nests a vertical
 * RecyclerView that lists that item's SNs through SnOrderDetailAdapter.
 */
package com.talnelin.pda.cwms.ui.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.CustomSnDetailBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * SN列表：每个商品一行，行内列出该商品已拣的SN
 */
class SNListAdapter(data: ArrayList<CustomSnDetailBean>) :
    BaseQuickAdapter<CustomSnDetailBean, BaseViewHolder>(R.layout.item_sn_list, data) {

    init {
        setAdapterAnimation(SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: CustomSnDetailBean) {
        holder.setText(R.id.tv_code, item.itemCode)
        holder.setText(R.id.tv_name, item.itemName)
        val snRecyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
        // A new layout manager and a new inner adapter are made on every bind, so a recycled row
        // never keeps the SNs of the item it showed before.
        snRecyclerView.layoutManager = LinearLayoutManager(snRecyclerView.context)
        // Nested scrolling is off so the SN rows scroll with the outer list.
        snRecyclerView.isNestedScrollingEnabled = false
        snRecyclerView.adapter = SnOrderDetailAdapter(item.pickSubmitItemSnDTOList)
    }
}
