/*
 * Settings entry that shows the current theme color as a circular preview. The widget layout is
 * set at construction. Each bind finds the circle view and paints its fill and border with the
 * stored color.
 */
package com.talnelin.pda.cwms.weight.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.talnelin.pda.cwms.R
import com.talnelin.pda.cwms.util.SettingUtil

/**
 * 显示当前主题颜色预览的设置项
 */
class IconPreference(context: Context, attrs: AttributeSet) : Preference(context, attrs) {

    var circleImageView: MyColorCircleView? = null

    init {
        //设置layout
        setWidgetLayoutResource(R.layout.item_icon_preference_preview)
    }

    /**
     * 绑定视图时刷新颜色预览
     */
    override fun onBindViewHolder(viewHolder: PreferenceViewHolder?) {
        super.onBindViewHolder(viewHolder) //为了获取预设的其他属性,必须调用父类的方法
        val color: Int = SettingUtil.getColor(context)
        circleImageView = viewHolder?.itemView?.findViewById(R.id.iv_preview)
        circleImageView?.setColor(color)
        circleImageView?.setBorder(color)
    }

    /**
     * Repaints the preview with the latest stored color without rebinding; it does nothing until
     * onBindViewHolder has found the circle view.
     */
    fun setView() {
        val color: Int = SettingUtil.getColor(context)
        circleImageView?.setColor(color)
        circleImageView?.setBorder(color)
    }

}
