/*
 * Reads two settings from the default SharedPreferences: the list animation mode under key mode,
 * default 2, and the theme color under key color, default the colorPrimary resource. Each call
 * reads the stored value again.
 */
package com.talnelin.pda.cwms.util

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.preference.PreferenceManager
import com.she.framework.core.base.appContext
import com.talnelin.pda.cwms.R

/**
 * 应用设置（保存在默认 SharedPreferences）
 */
object SettingUtil {

    /**
     * 列表动画模式：0 无动画，1 渐显，2 缩放，3 从下到上，4 从左到右，5 从右到左
     */
    @JvmStatic
    fun getListMode(): Int {
        return PreferenceManager.getDefaultSharedPreferences(appContext).getInt("mode", 2)
    }

    /**
     * 同 getListMode()，供属性写法调用
     */
    @get:JvmName("listModeValue")
    val listMode: Int
        get() = getListMode()

    /**
     * 主题颜色，未设置时为 colorPrimary
     */
    @JvmStatic
    fun getColor(context: Context): Int {
        val defaultColor = ContextCompat.getColor(context, R.color.colorPrimary)
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("color", defaultColor)
    }
}
