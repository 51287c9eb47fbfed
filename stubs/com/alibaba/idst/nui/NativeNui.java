/*
 * Stand-in for com.alibaba.idst.nui.NativeNui, the Alibaba NUI speech engine (a native library with a
 * cloud service, not served by any registry here). It accepts the calls the voice layer makes and keeps
 * the parameters. For speech synthesis it reports the task's events through the callback, on the
 * caller's thread, so that the layer's state machine runs: startTts gives TTS_EVENT_START then
 * TTS_EVENT_END, pauseTts TTS_EVENT_PAUSE, resumeTts TTS_EVENT_RESUME. It synthesises no audio.
 * For recognition (push to talk) a dialog opens the caller's recorder, takes its audio in 20 ms frames until
 * stopDialog, pauses the recorder, keeps the audio as debug_path/<task>/sr_0.wav when save_wav is set and gives
 * the final result (one partial result after the first frame). There is no speech decoder here: simulateSpeech
 * tells it what the next dialog hears, as simulateScan does for the scanner stand-ins.
 */
package com.alibaba.idst.nui;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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

    /** 16 kHz, 16 bit, mono: 640 bytes per 20 ms frame. */
    private static final int FRAME_MS = 20;
    private static final int FRAME_BYTES = 640;

    /** What the microphone hears in the next dialog. */
    private static volatile String sHeard = "";
    private volatile String mDebugPath;
    private volatile boolean mSaveWav;
    private volatile boolean mStopDialog = true;

    /** The text the next recognition dialog hears (the stand-in has no speech decoder). */
    public static void simulateSpeech(String text) {
        sHeard = text == null ? "" : text;
    }

    public int initialize(INativeNuiCallback callback, String params, Constants.LogLevel level, boolean saveLog) {
        mNuiCallback = callback;
        JSONObject init = new JSONObject();
        try {
            init = new JSONObject(params);
        } catch (JSONException | NullPointerException e) {
            // 参数不是 JSON 时不保存录音
        }
        mDebugPath = init.optString("debug_path");
        mSaveWav = init.optBoolean("save_wav");
        return 0;
    }

    public int setParams(String params) {
        mParams = params;
        return 0;
    }

    public int startDialog(Constants.VadMode vadMode, String dialogParams) {
        INativeNuiCallback callback = mNuiCallback;
        if (callback == null) {
            return ERROR_NOT_INITIALIZED;
        }
        String heard = sHeard;
        sHeard = "";
        mStopDialog = false;
        new Thread(() -> dialog(callback, heard), "nui-dialog").start();
        return 0;
    }

    public int stopDialog() {
        mStopDialog = true;
        return mNuiCallback == null ? ERROR_NOT_INITIALIZED : 0;
    }

    public int release() {
        mStopDialog = true;
        mNuiCallback = null;
        return 0;
    }

    private void dialog(INativeNuiCallback callback, String heard) {
        String taskId = UUID.randomUUID().toString().replace("-", "");
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        ByteArrayOutputStream audio = new ByteArrayOutputStream();
        byte[] frame = new byte[FRAME_BYTES];
        boolean partialGiven = heard.isEmpty();
        while (!mStopDialog) {
            int read = callback.onNuiNeedAudioData(frame, frame.length);
            if (read < 0) {
                callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_MIC_ERROR, read, 0, null, result(taskId, "", 0));
                return;
            }
            audio.write(frame, 0, read);
            if (!partialGiven) {
                partialGiven = true;
                callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT, 0, 0, null,
                        result(taskId, heard.substring(0, (heard.length() + 1) / 2), 0));
            }
            try {
                Thread.sleep(FRAME_MS);
            } catch (InterruptedException e) {
                break;
            }
        }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        if (mSaveWav && !mDebugPath.isEmpty()) {
            saveWav(new File(mDebugPath, taskId + "/sr_0.wav"), audio.toByteArray());
        }
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, result(taskId, heard, audio.size() / 32));
    }

    /** The engine's result JSON: header (message_id, task_id) and payload (result, duration in ms). */
    private static AsrResult result(String taskId, String text, long duration) {
        AsrResult asr = new AsrResult();
        try {
            asr.asrResult = new JSONObject()
                    .put("header", new JSONObject().put("message_id", UUID.randomUUID().toString().replace("-", ""))
                            .put("task_id", taskId))
                    .put("payload", new JSONObject().put("result", text).put("duration", duration)).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return asr;
    }

    /** 16 kHz 16 bit mono PCM as a RIFF/WAVE file. */
    private static void saveWav(File file, byte[] pcm) {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(pcm.length);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm);
        } catch (IOException e) {
            // 保存失败时只少一个调试录音
        }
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
