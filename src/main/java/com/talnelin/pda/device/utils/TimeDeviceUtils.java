/*
 * Formats the current local time on a 24-hour clock; each call makes a new formatter, so threads
 * share no SimpleDateFormat state.
 */
package com.talnelin.pda.device.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeDeviceUtils {

    /**
     * 当前时间，格式 yyyy-MM-dd HH:mm:ss，用于图片水印
     */
    public static String getCreateTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
    }
}
