/*
 * Reads this app's installed version name from the package manager and gives an empty string when
 * none is set.
 */
package com.talnelin.pda.cwms.util

import com.she.framework.core.base.appContext

/**
 * 应用信息
 */
object AppInfoUtil {

    /**
     * 当前版本名，取不到时为 ""
     */
    @JvmStatic
    fun versionName(): String {
        return appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName ?: ""
    }
}
