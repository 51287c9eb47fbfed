/*
 * Stand-in for com.alibaba.idst.nui.NativeNui, the Alibaba NUI speech engine (a native library with a
 * cloud service, not served by any registry here). It accepts the calls the voice layer makes and keeps
 * the parameters. For speech synthesis it reports the task's events through the callback, on the
 * caller's thread, so that the layer's state machine runs: startTts gives TTS_EVENT_START then
 * TTS_EVENT_END, pauseTts TTS_EVENT_PAUSE, resumeTts TTS_EVENT_RESUME. It synthesises no audio and
 * recognises no speech.
 */
package com.alibaba.idst.nui;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NativeNui {

    /** Returned when a call needs an engine that was not initialised. */
    private static final int ERROR_NOT_INITIALIZED = -1;

    private final Map<String, String> mTtsParams = new ConcurrentHashMap<>();
    private volatile INativeNuiCallback mNuiCallback;
    private volatile INativeTtsCallback mTtsCallback;
    private volatile String mTaskId;
    private String mParams;

    public NativeNui() {
    }

    public NativeNui(Constants.ModeType mode) {
    }

    public String GetVersion() {
        return "nui-stand-in";
    }

    /* ---------------- 识别 ---------------- */

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        mNuiCallback = callback;
        return 0;
    }

    public int setParams(String params) {
        mParams = params;
        return 0;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        return mNuiCallback == null ? ERROR_NOT_INITIALIZED : 0;
    }

    public int stopDialog() {
        return mNuiCallback == null ? ERROR_NOT_INITIALIZED : 0;
    }

    public int release() {
        mNuiCallback = null;
        return 0;
    }

    /* ---------------- 合成 ---------------- */

    public int tts_initialize(INativeTtsCallback callback, String ticket, Constants.LogLevel level, boolean saveLog) {
        mTtsCallback = callback;
        return 0;
    }

    public int setparamTts(String key, String value) {
        mTtsParams.put(key, value == null ? "" : value);
        return 0;
    }

    public String getparamTts(String key) {
        String value = mTtsParams.get(key);
        return value == null ? "" : value;
    }

    public int getUtf8CharsNum(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length());
    }

    public int startTts(String priority, String taskId, String text) {
        INativeTtsCallback callback = mTtsCallback;
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        String id = taskId == null || taskId.isEmpty() ? UUID.randomUUID().toString().replace("-", "") : taskId;
        mTaskId = id;
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_START, id, 0);
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_END, id, 0);
        return 0;
    }

    public int cancelTts(String taskId) {
        mTaskId = null;
        return mTtsCallback == null ? ERROR_NOT_INITIALIZED : 0;
    }

    public int pauseTts() {
        INativeTtsCallback callback = mTtsCallback;
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE, mTaskId, 0);
        return 0;
    }

    public int resumeTts() {
        INativeTtsCallback callback = mTtsCallback;
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        callback.onTtsEventCallback(INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME, mTaskId, 0);
        return 0;
    }

    public int tts_release() {
        mTtsCallback = null;
        mTaskId = null;
        return 0;
    }
}
