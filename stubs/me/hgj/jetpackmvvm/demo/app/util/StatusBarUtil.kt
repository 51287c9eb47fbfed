// Stand-in for the JetpackMvvm demo utility me.hgj.jetpackmvvm.demo.app.util (not served by any registry here).
package me.hgj.jetpackmvvm.demo.app.util

import android.app.Activity
import android.graphics.Color
import android.view.WindowManager

object StatusBarUtil {

    /**
     * 设置状态栏颜色
     * @param color 状态栏颜色值
     * @param statusBarAlpha 状态栏透明度 0~255，越大颜色越深（叠加黑色）
     */
    fun setColor(activity: Activity, color: Int, statusBarAlpha: Int) {
        val window = activity.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = calculateStatusColor(color, statusBarAlpha)
    }

    private fun calculateStatusColor(color: Int, alpha: Int): Int {
        if (alpha == 0) return color
        val a = 1 - alpha / 255f
        return Color.argb(
            255,
            (Color.red(color) * a + 0.5).toInt(),
            (Color.green(color) * a + 0.5).toInt(),
            (Color.blue(color) * a + 0.5).toInt()
        )
    }
}
