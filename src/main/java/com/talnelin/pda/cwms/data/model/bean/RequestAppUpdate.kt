/*
 * Builds an update-check request whose init reads the cached user, fixes the server and app system
 * labels, and reads the installed version name.
 */
package com.talnelin.pda.cwms.data.model.bean

import com.talnelin.pda.cwms.util.AppInfoUtil
import com.talnelin.pda.cwms.util.CacheUtil

class RequestAppUpdate {
    var account: String
    var serverSystem: String
    var appSystem: String
    var softwareVersion: String

    init {
        // Stays empty when no user is cached.
        account = if (CacheUtil.getUser() != null) {
            CacheUtil.getUser()?.sub.toString()
        } else {
            ""
        }
        serverSystem = "WMS"
        appSystem = "Android"
        softwareVersion = AppInfoUtil.versionName()
    }
}
