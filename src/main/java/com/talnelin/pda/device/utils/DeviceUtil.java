/*
 * Static helpers that hash strings and read the app's own package info and process name from
 * Android system services. The version and process lookups return null or 0 instead of throwing
 * when the context or a system answer is missing.
 */
package com.talnelin.pda.device.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 设备工具类
 */
public class DeviceUtil {

    /**
     * 字符串是否为空（null 或长度为 0）
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * MD5 摘要，返回 32 位小写十六进制字符串
     */
    public static String toMD5(String str) throws NoSuchAlgorithmException {
        MessageDigest md5 = MessageDigest.getInstance("MD5");
        // The text is hashed as UTF-8 bytes, so the same string gives the same digest whatever the
        // device charset; a null str throws.
        byte[] bytes = md5.digest(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // %02x on a byte prints its unsigned value in two digits: -1 becomes ff and 10 becomes
            // 0a, so the 16 digest bytes give 32 characters.
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * 获取应用版本号，获取失败返回 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 获取应用版本名称，获取失败返回 null
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? null : info.versionName;
    }

    /**
     * 获取当前进程名称，获取不到返回 null
     */
    public static String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return null;
        }
        // Of the processes the system lists, the one whose pid equals this process's pid supplies
        // the name.
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == pid) {
                return process.processName;
            }
        }
        return null;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is logged and reported as null, which the callers turn into 0 or
            // null.
            e.printStackTrace();
            return null;
        }
    }
}
