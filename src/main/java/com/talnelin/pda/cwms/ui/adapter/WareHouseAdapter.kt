/*
 * Shows the menuName of each HomeMenuResponse as one warehouse row, using the list animation read
 * from SettingUtil at construction.
 */
package com.talnelin.pda.cwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.HomeMenuResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class WareHouseAdapter(data: ArrayList<HomeMenuResponse>) :BaseQuickAdapter<HomeMenuResponse, BaseViewHolder>(R.layout.item_warehouse, data){


    init {
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: HomeMenuResponse) {
        holder.setText(R.id.tv_wareHouse, item.menuName)
    }
}
