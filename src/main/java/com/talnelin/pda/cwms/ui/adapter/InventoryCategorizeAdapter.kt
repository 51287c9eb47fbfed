/*
 * Renders stock-taking lines as location, item name, a counted/expected quantity and a coloured
 * status label chosen from operateStatus.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.StockTakingGoodsBean
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class InventoryCategorizeAdapter(data: ArrayList<StockTakingGoodsBean>) :
    BaseQuickAdapter<StockTakingGoodsBean, BaseViewHolder>(R.layout.item_inventory_categorize_item, data) {

    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, bean: StockTakingGoodsBean) {
        holder.apply {
            setText(R.id.tv_location_code, bean.locationName?.toString())
            setText(R.id.tv_item_name, bean.itemName?.toString())
            // The counted quantity comes first: stockTakingQuantity 3 and quantity 10 show as "数量:
            // 3/10".
            setText(R.id.tv_total, "数量: ${bean.stockTakingQuantity}/${bean.quantity}")
            // Status 0 shows no label, and any value outside 0 to 2 shows the text "0".
            setText(
                R.id.tv_status, when (bean.operateStatus) {
                    0 -> ""
                    1 -> "已暂存"
                    2 -> "已完成"
                    else -> "0"
                }
            )
            // Colours follow the same cases as the label above; unknown statuses share blue with
            // status 2.
            setTextColor(
                R.id.tv_status, when (bean.operateStatus) {
                    0 -> context.resources.getColor(R.color.green)
                    1 -> context.resources.getColor(R.color.orange)
                    2 -> context.resources.getColor(R.color.blue)
                    else -> context.resources.getColor(R.color.blue)
                }
            )
        }
    }
}
