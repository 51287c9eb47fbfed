/*
 * Binds container shelving rows: the container code, SKU count over total received, the shelved
 * quantity and a status label. Tapping the recommend-location text sends the item and its adapter
 * position to the callback set through recommendLocationClick.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.ContainerShelvingData
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 容器上架列表适配器
 */
class ContainerShelvingListAdapter(data: ArrayList<ContainerShelvingData>) :
    BaseQuickAdapter<ContainerShelvingData, BaseViewHolder>(
        R.layout.item_container_shelving_list,
        data
    ) {
    /**
     * A no-op until recommendLocationClick replaces it.
     */
    private var method: (item: ContainerShelvingData, position: Int) -> Unit = { _, _ -> }

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: ContainerShelvingData) {
        //推荐库位
        holder.getView<TextView>(R.id.tv_recommend_location).setOnClickListener {
            // Reads the holder's position at tap time, not at bind time.
            method.invoke(item, holder.adapterPosition)
        }
        holder.setText(R.id.tv_container_code, "容器编码：${item.containerCode}")
        holder.setText(
            R.id.tv_goods_count,
            "品数/商品总数：${item.skuNum}/${item.receivedQuantity}"
        )
        holder.setText(R.id.tv_shelved_count, "已上架数量：${item.shelveQuantity}")
        // Only the codes "2062203" and "2062204" get a label; any other status clears the field.
        when (item.containerStatus) {
            "2062203" -> holder.setText(R.id.tv_container_status, "已收满")
            "2062204" -> holder.setText(R.id.tv_container_status, "上架中")
            else -> holder.setText(R.id.tv_container_status, "")
        }
    }

    fun recommendLocationClick(method: (item: ContainerShelvingData, position: Int) -> Unit) {
        this.method = method
    }
}
