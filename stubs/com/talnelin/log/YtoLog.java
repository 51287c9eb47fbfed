/*
 * Stand-in for the logging library com.talnelin.log.YtoLog (not served by any registry here).
 * It writes through android.util.Log; only the call forms the app uses are present.
 */
package com.talnelin.log;

import android.util.Log;

import java.util.Arrays;

public class YtoLog {

    private static final String TAG = "YtoLog";

    public static void d(Object msg) {
        Log.d(TAG, text(msg));
    }

    public static void e(Object msg) {
        Log.e(TAG, text(msg));
    }

    public static void e(String tag, Object msg) {
        if (msg instanceof Throwable) {
            Log.e(tag(tag), ((Throwable) msg).getMessage(), (Throwable) msg);
        } else {
            Log.e(tag(tag), text(msg));
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag(tag), msg, tr);
    }

    public static void i(Object msg) {
        Log.i(TAG, text(msg));
    }

    public static void i(String tag, Object msg) {
        Log.i(tag(tag), text(msg));
    }

    public static void eTag(String tag, Object msg) {
        Log.e(tag(tag), text(msg));
    }

    public static void w(Object msg) {
        Log.w(TAG, text(msg));
    }

    private static String tag(String tag) {
        return tag == null ? TAG : tag;
    }

    private static String text(Object msg) {
        if (msg instanceof Object[]) {
            return Arrays.deepToString((Object[]) msg);
        }
        return String.valueOf(msg);
    }
}
