/*
 * Returns a device identifier, preferring ANDROID_ID and falling back to Build.SERIAL when no
 * Context is found or the ID is empty.
 */
package cn.net.talnelin.voice.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 设备信息
 */
public class Utils {

    /**
     * 设备标识：ANDROID_ID，取不到时用 Build.SERIAL
     */
    public static String getDeviceId() {
        String deviceId = null;
        // The Context comes from ContextUtils, so callers need not pass one.
        Context context = ContextUtils.getAppContext();
        if (context != null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Build.SERIAL;
        }
        return deviceId;
    }
}
