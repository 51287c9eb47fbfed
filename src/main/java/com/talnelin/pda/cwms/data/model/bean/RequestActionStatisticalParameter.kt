/*
 * Collects the user id, device maker and model, OS name and app version as constructor defaults,
 * evaluated anew at each construction.
 */
package com.talnelin.pda.cwms.data.model.bean

import android.os.Build

import com.talnelin.pda.cwms.util.AppInfoUtil
import com.talnelin.pda.cwms.util.CacheUtil

class RequestActionStatisticalParameter (
        var userId: String = CacheUtil.getUser()?.sub.toString(),
        var phoneBrand: String = Build.MANUFACTURER,//手机品牌
        var phoneModel: String = Build.MODEL,//手机型号
        var os: String = "Android",//系统名称
        var appVersion: String = AppInfoUtil.versionName(),//app版本
)
