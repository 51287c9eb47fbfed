/*
 * Finds the application Context through reflection on the framework's ActivityThread, for code
 * that was given no Context.
 */
package cn.net.talnelin.voice.util;

import android.app.Application;
import android.content.Context;

import java.lang.reflect.Method;

/**
 * 获取应用 Context（未传入 Context 时使用）
 */
public class ContextUtils {

    private static Context sAppContext;

    /**
     * 通过 ActivityThread.currentApplication() 取得当前应用，取不到返回 null
     */
    public static synchronized Context getAppContext() {
        if (sAppContext == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                Method currentApplication = activityThread.getMethod("currentApplication");
                Application app = (Application) currentApplication.invoke(null);
                // Only a non-null application is cached; while none is found the field stays null,
                // and the next call repeats the reflective lookup.
                if (app != null) {
                    sAppContext = app.getApplicationContext();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sAppContext;
    }
}
