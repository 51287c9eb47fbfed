/*
 * Singleton over the private SharedPreferences file yto_voice, resolving the Context through
 * ContextUtils on every call.
 */
package cn.net.talnelin.voice.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 语音模块的本地存储（ytvoappkey、ytvotoken 等）
 */
public class YVoiceSP {

    private static final String SP_NAME = "yto_voice";

    private YVoiceSP() {
    }

    public static YVoiceSP getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * @return 保存的值，没有时返回空串
     */
    public String getString(String key) {
        SharedPreferences sp = getSp();
        // Returns an empty string both for a missing key and when no Context is available, so
        // callers cannot tell the two apart.
        return sp == null ? "" : sp.getString(key, "");
    }

    public void putString(String key, String value) {
        SharedPreferences sp = getSp();
        if (sp != null) {
            // apply updates memory at once and writes to disk in the background; without a Context
            // the write is dropped.
            sp.edit().putString(key, value).apply();
        }
    }

    private SharedPreferences getSp() {
        Context context = ContextUtils.getAppContext();
        return context == null ? null : context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private static class InstanceHolder {
        private static final YVoiceSP INSTANCE = new YVoiceSP();
    }
}
