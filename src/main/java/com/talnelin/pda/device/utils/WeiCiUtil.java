/*
 * Reads a global system setting to decide whether the device can save scan images.
 */
package com.talnelin.pda.device.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 卫慈设备工具类
 */
public class WeiCiUtil {

    /**
     * 卫慈固件把定制属性放在 Settings.Global 中（W52 的 Imei1、Serial 也是），
     * 是否支持扫描存图读取其中的 yto.saveImgSupport，值为 true 或 1 时支持
     */
    public static boolean isSupportImage(Context context) {
        if (context == null) {
            return false;
        }
        try {
            String value = Settings.Global.getString(context.getContentResolver(), "yto.saveImgSupport");
            // An absent setting reads as null and gives false; TRUE or True count as true, but 2
            // or yes do not.
            return "true".equalsIgnoreCase(value) || "1".equals(value);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
