/*
 * Binds home-menu entries into tiles. Each tile is a single TextView whose caption is the entry's
 * menu name and whose top icon is picked from the entry's menu code. For each visible position,
 * convert sets the caption, maps the code to a mipmap resource, and attaches that drawable above
 * the caption with explicit bounds.
 */
package com.talnelin.pda.cwms.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.data.model.bean.HomeMenuResponse
import com.talnelin.pda.cwms.ext.setAdapterAnimation
import com.talnelin.pda.cwms.util.SettingUtil

class HomeMenuChildAdapter(data: ArrayList<HomeMenuResponse>) : BaseQuickAdapter<HomeMenuResponse, BaseViewHolder>(R.layout.flow_layout, data) {
    init {
        // The list mode is read only here, during construction, so a setting changed later affects
        // adapters built afterwards and not this one.
        setAdapterAnimation(this, SettingUtil.getListMode())
    }

    override fun convert(holder: BaseViewHolder, item: HomeMenuResponse) {

        holder.setText(R.id.tv_menu, item.menuName)

        // Codes are matched as exact strings, and any code not listed, null included, falls
        // through to icon_device. So "2_3" yields icon_bianshoubianshang, while "6_1" or "2_10"
        // yields icon_device.
        val drawable =

                when (item.menuCode) {
                    //出库作业
                    "1_1" -> R.mipmap.icon_b2cjianhuo
                    "1_2" -> R.mipmap.icon_b2bjianhuo
                    "1_3" -> R.mipmap.icon_choujianrenwu
                    "1_4" -> R.mipmap.icon_fuherenwu
                    "1_5" -> R.mipmap.icon_jiaojierenwu
                    "1_6" -> R.mipmap.icon_fenborenwu
                    //入库作业
                    "2_1" -> R.mipmap.icon_shouhuorenwu
                    "2_2" -> R.mipmap.icon_shangjiarenwu
                    "2_3" -> R.mipmap.icon_bianshoubianshang
                    "2_4" -> R.mipmap.icon_yuyuedaohuo
                    "2_5" -> R.mipmap.icon_tuihuoruku
                    "2_6" -> R.mipmap.icon_rongqishangjia
                    "2_7" -> R.mipmap.icon_data_scan
                    "3_1" -> R.mipmap.icon_kuneirenwu
                    "3_2" -> R.mipmap.icon_kuneiyiku
                    "3_3" -> R.mipmap.icon_beiburenwu
                    "3_4" -> R.mipmap.icon_quehuoyiku
                    "3_5" -> R.mipmap.icon_kuweiyiku
                    "3_6" -> R.mipmap.icon_rongqifanku
                    //库存作业
                    "4_1" -> R.mipmap.icon_shishikucun
                    "4_2" -> R.mipmap.icon_fankurenwu
                    "4_3" -> R.mipmap.icon_buhuorenwu
                    "4_4" -> R.mipmap.icon_shangpindangan
                    "4_5" -> R.mipmap.icon_jianhuorenwu
                    "4_6" -> R.mipmap.icon_quxiaodanhedui
                    "4_7" -> R.mipmap.icon_kucunxiangqing
                    "4_8" -> R.mipmap.icon_xiangmasaomiao
                    //系统作业
                    "5_1" -> R.mipmap.icon_zuoyeshezhi
                    "5_2" -> R.mipmap.icon_shebeixinxi
                    "5_3" -> R.mipmap.icon_wangluoshezhi
                    "5_4" -> R.mipmap.icon_banbenjilu
                    "5_5" -> R.mipmap.icon_gerenshezhi
                    "5_6" -> R.mipmap.icon_setting
                    else -> R.mipmap.icon_device
                }

        holder.getView<TextView>(R.id.tv_menu).setCompoundDrawables(null, context.resources.getDrawable(drawable), null, null)

        val drawable1 = context.resources.getDrawable(drawable)
        // setCompoundDrawables draws the drawable within its own bounds, so the bounds are set to
        // the drawable's minimum size here. A drawable with empty bounds would take no space and
        // not appear.
        drawable1.setBounds(0, 0, drawable1.minimumWidth, drawable1.minimumHeight)
        // The item layout's root view must itself be a TextView; any other root type makes this
        // cast throw ClassCastException.
        val textView = holder.itemView as TextView
        textView.setCompoundDrawables(null, drawable1, null, null)
        // setCompoundDrawablePadding takes pixels, not dp, so this gap looks smaller on denser
        // screens.
        textView.setCompoundDrawablePadding(5)
    }
}
