/*
 * Wraps a NativeNui engine in TTS mode as a process-wide singleton that turns text into speech
 * played through an AudioPlayer. Callers set voice parameters and a listener, then call start. If
 * the engine is not ready, start keeps the text in pendingText and triggers init. On a pool
 * thread, init copies assets, fetches a token, builds a JSON ticket, initializes the engine and
 * then replays the pending text. Engine callbacks feed PCM chunks to the player and map start,
 * end, pause, resume and error events onto the player and the listener, while each started text is
 * also posted with a signature to an upload URL.
 */
package cn.net.talnelin.voice;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.net.talnelin.player.AudioPlayer;
import cn.net.talnelin.player.AudioPlayerCallback;
import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;
import cn.net.talnelin.voice.interf.TtsListener;
import cn.net.talnelin.voice.util.MD5Util;
import cn.net.talnelin.voice.util.NumUtil;
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeTtsCallback;
import com.alibaba.idst.nui.NativeNui;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TTsManager {

    private static final String TAG = "TTsManager";
    /*------------语音合成-------------*/
    private boolean b_savewav = false;
    /**
     * Opened in Initialize only when b_savewav is true; the data callback appends every chunk to
     * it and the end event closes it.
     */
    private OutputStream output_file = null;
    /**
     * Created eagerly with the singleton and shared by every method; tts_initialize and
     * tts_release are the only calls that change whether it is usable.
     */
    NativeNui nui_tts_instance = new NativeNui(Constants.ModeType.MODE_TTS);
    /**
     * Becomes true only after Initialize returns 0 on the init thread; quit and release set it
     * back to false.
     */
    boolean initialized = false;
    String asset_path;
    private String source;
    private String userCode;
    /**
     * These voice defaults and the later setters only change fields; they reach the engine in
     * Initialize, so a change takes effect at the next init.
     */
    private String font_name = "xiaoyun";
    private String speed_level = "1";
    private String pitch_level = "0";
    private String volume = "2";
    private Context context;
    private boolean isUploadRelease = true;
    private TtsListener mListener;
    /**
     * Set before the background init starts and cleared on each of its exit paths, so repeated
     * start calls during init do not launch a second init.
     */
    private volatile boolean initializing = false;
    /**
     * Holds only the latest text requested before init finished, since a later start overwrites
     * it; it is dropped on any init failure and replayed once on success.
     */
    private volatile String pendingText;
    /**
     * playOver reports code 1001 to the listener; start of playback is reported from the engine's
     * start event instead, as code 1000.
     */
    private AudioPlayer mAudioTrack = new AudioPlayer(new AudioPlayerCallback() {
        @Override
        public void playStart() {

        }

        @Override
        public void playOver() {
            if (null != mListener) {
                mListener.OnTraceInfo(new Message(1001, "play end"));
            }
        }
    });


    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getFont_name() {
        return font_name;
    }

    public TTsManager setFont_name(String font_name) {
        this.font_name = font_name;
        return this;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }


    /**
     * Holder idiom: the instance is created on first use, when class loading initializes
     * InstanceHolder.
     */
    public static TTsManager getInstance() {
        return InstanceHolder.config;
    }


    public String getSpeed_level() {
        return speed_level;
    }

    public TTsManager setSpeed_level(String speed_level) {
        this.speed_level = speed_level;
        return this;
    }

    public String getPitch_level() {
        return pitch_level;
    }

    public TTsManager setPitch_level(String pitch_level) {
        this.pitch_level = pitch_level;
        return this;
    }

    public String getVolume() {
        return volume;
    }

    public TTsManager setVolume(String volume) {
        this.volume = volume;
        return this;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isUploadRelease() {
        return isUploadRelease;
    }

    public TTsManager setUploadRelease(boolean uploadRelease) {
        isUploadRelease = uploadRelease;
        return this;
    }

    /**
     * Replaces every match of regex in text with NumUtil.analyze(replaceStr); if either argument
     * is empty or the replacement throws (for example on an invalid pattern), the unmodified text
     * is used instead.
     */
    public void start(String text, String regex, String replaceStr) {
        if (!TextUtils.isEmpty(regex) && !TextUtils.isEmpty(replaceStr)) {
            try {
                start(text.replaceAll(regex, NumUtil.analyze(replaceStr)));
            } catch (Exception e) {
                start(text);
            }
        } else {
            start(text);
        }
    }

    public void start(String text) {

        if (TextUtils.isEmpty(text)) {
            if (null != mListener) {
                mListener.OnError(new Message(0, "文本内容为空！"));
            }
            return;
        }
        // The stored context, user code and source are reused for init; with a null context init
        // starts nothing, so the text stays pending until a later init succeeds.
        if (!initialized) {
            if (null != mListener) {
                mListener.OnTraceInfo(new Message(0, "init tts！"));
            }
            pendingText = text;
            if (!initializing) {
                init(context, getUserCode(), getSource());
            }
            return;
        }
        if (null != mListener) {
            mListener.OnTraceInfo(new Message(0, "start play tts！"));
        }
        // Length is counted by the engine in UTF-8 characters; texts above 300 are reported as
        // errors and are not synthesized.
        if (nui_tts_instance.getUtf8CharsNum(text) > 300) {
            if (null != mListener) {
                mListener.OnError(new Message(0, "文本不可大于300！"));
            }
            nui_tts_instance.setparamTts("tts_version", "1");
            return;
        }
        nui_tts_instance.setparamTts("tts_version", "0");
        // Audio is not returned here; it arrives in chunks through onTtsDataCallback registered in
        // Initialize.
        nui_tts_instance.startTts("1", "", text);


        // The upload runs in the background right after synthesis is started and does not depend
        // on whether synthesis succeeds.
        ThreadPool.getInstance().execute(() -> {
            if (!StringUtil.isEmpty(text)) {
                Map<String, String> map = new LinkedHashMap<>(4);
                // The signature is the MD5 of source, user code and a fixed salt string, in that
                // order.
                String sign = MD5Util.getStringMd5(getSource() + getUserCode() + "YOUR_SIGN_SALT");

                map.put("source", getSource());
                map.put("userCode", getUserCode());
                map.put("content", text);
                map.put("sign", sign);
                String uploadUrl = Url.uploadtext(isUploadRelease());
                NetworkUtil netUtil = new NetworkUtil();
                netUtil.postAsyn(uploadUrl, null, map);
            }
        });
    }


    /**
     * Same effect as release, plus a trace message; start afterwards triggers a full init again.
     */
    public void quit() {
        if (null != mListener) {
            mListener.OnTraceInfo(new Message(0, "退出"));
        }
        mAudioTrack.stop();
        nui_tts_instance.tts_release();
        initialized = false;
    }

    /**
     * Stops the current synthesis and playback but keeps the engine initialized, so start can be
     * called directly.
     */
    public void cancel() {
        if (null != mListener) {
            mListener.OnTraceInfo(new Message(0, "取消"));
        }
        nui_tts_instance.cancelTts("");
        mAudioTrack.stop();
    }


    public void pause() {
        if (null != mListener) {
            mListener.OnTraceInfo(new Message(0, "暂停"));
        }
        // The engine's pause event also calls mAudioTrack.pause, so the player may be paused
        // twice, once here and once from the callback.
        nui_tts_instance.pauseTts();
        mAudioTrack.pause();
    }


    public void resume() {
        if (null != mListener) {
            mListener.OnTraceInfo(new Message(0, "恢复"));
        }
        // Resumes the engine first; its resume event starts the player as well.
        nui_tts_instance.resumeTts();
        mAudioTrack.play();
    }


    /**
     * Uses the last context, user code and source stored by init; called from the error callback
     * after release.
     */
    private void reinit() {
        init(context, userCode, source);
    }


    /**
     * userCode and source are stored even when context is null, so a later start can reuse them.
     */
    public void init(Context context, String userCode, String source) {
        this.userCode = userCode;
        this.source = source;
        if (null != context) {
            setContext(context);
            String modelPath = asset_path = CommonUtils.getModelPath(context);
            initializing = true;
            // Copying assets and querying the token block, so they run on a pool thread instead of
            // the caller's thread.
            ThreadPool.getInstance().execute(() -> {
                // copy assets
                if (!CommonUtils.copyAssetsData(context)) {
                    initializing = false;
                    pendingText = null;
                    if (null != mListener) {
                        mListener.OnError(new Message(0, "copy assets failed"));
                    }
                    return;
                }
                // 获取token，需传递 isUploadRelease 标记
                int er = TokenUtil.queryToken(userCode, source, isUploadRelease());

                // Any nonzero result from the token query aborts init before the engine is
                // touched.
                if (er != 0) {
                    initializing = false;
                    pendingText = null;
                    if (null != mListener) {
                        mListener.OnError(new Message(0, "网络不通!"));
                    }
                    return;
                }
                nui_tts_instance.GetVersion();
                if (Initialize(modelPath) == 0) {
                    if (null != mListener) {
                        mListener.OnTraceInfo(new Message(0, "初始化成功"));
                    }
                    initialized = true;
                    initializing = false;
                    // pendingText is read and cleared before start runs, and initialized is
                    // already true, so start synthesizes the text instead of queueing it again.
                    String text = pendingText;
                    pendingText = null;
                    if (text != null) {
                        start(text);
                    }
                } else {
                    initializing = false;
                    pendingText = null;
                    if (null != mListener) {
                        mListener.OnTraceInfo(new Message(0, "初始化失败"));
                    }
                }
            });
        }
    }

    /**
     * Registers the callback and ticket, then sets voice parameters whether or not tts_initialize
     * succeeded; the engine's return code is passed back to init.
     */
    private int Initialize(String asset_path) {
        int ret = nui_tts_instance.tts_initialize(new INativeTtsCallback() {
            @Override
            public void onTtsEventCallback(INativeTtsCallback.TtsEvent event, String task_id, int ret_code) {
                // Playback starts when the engine reports start, before any data has arrived;
                // chunks are then appended as they come.
                if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_START) {
                    mAudioTrack.play();
                    if (null != mListener) {
                        mListener.OnTraceInfo(new Message(1000, "start play"));
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_END) {
                    // 通知合成结束
                    mAudioTrack.isFinishSend(true);
                    if (b_savewav) {
                        try {
                            output_file.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_PAUSE) {
                    mAudioTrack.pause();
                    if (null != mListener) {
                        mListener.OnTraceInfo(new Message(0, "play pause"));
                    }
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_RESUME) {
                    mAudioTrack.play();
                } else if (event == INativeTtsCallback.TtsEvent.TTS_EVENT_ERROR) {
                    // 合成出错，通知播放器数据发送结束
                    mAudioTrack.isFinishSend(true);
                    // For return code 140013 the engine is released and a full init is started
                    // again; the listener still receives the error below.
                    if (ret_code == 140013) {
                        release();
                        reinit();
                    }
                    // The text of the error is read from the engine parameter error_msg after the
                    // event.
                    String error_msg = nui_tts_instance.getparamTts("error_msg");
                    if (null != mListener) {
                        mListener.OnError(new Message(0, "error_code:" + ret_code + " errmsg:" + error_msg));
                    }
                }
            }

            @Override
            public void onTtsDataCallback(String info, int info_len, byte[] data) {
                // 音频播放 传递buffer数据
                if (data.length > 0) {
                    // Each nonempty chunk is queued to the player; the end event later marks the
                    // stream finished so the player can drain it.
                    mAudioTrack.setAudioData(data);
                    if (b_savewav) {
                        try {
                            output_file.write(data);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onTtsVolCallback(int vol) {
                Log.d(TAG, "tts vol " + vol);
            }
        }, genTicket(asset_path), Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
        if (0 != ret) {
            if (null != mListener) {
                mListener.OnError(new Message(0, "create failed"));
            }
        }

        nui_tts_instance.setparamTts("font_name", font_name);
        // The same rate is set on the engine and the player so the PCM plays at its synthesized
        // speed.
        int sample_rate = 16000;
        nui_tts_instance.setparamTts("sample_rate", "" + sample_rate);
        mAudioTrack.setSampleRate(sample_rate);
        nui_tts_instance.setparamTts("enable_subtitle", "1"); // 0是不开启字幕，1是开启
        nui_tts_instance.setparamTts("speed_level", speed_level); // 语速
        nui_tts_instance.setparamTts("pitch_level", pitch_level); // 语调
        nui_tts_instance.setparamTts("volume", volume); // 音量
        if (b_savewav) {
            try {
                output_file = new FileOutputStream("/sdcard/mit/tmp/test.pcm");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }


    // 生成初始化所需的 ticket（JSON）
    private String genTicket(String mode) {
        String ticket = "";
        try {
            // Token and app key are read from YVoiceSP each time a ticket is built, which happens
            // after the token query in init.
            String token = YVoiceSP.getInstance().getString("ytvotoken");
            String ytvoappkey = YVoiceSP.getInstance().getString("ytvoappkey");
            JSONObject object = new JSONObject();
            object.put("app_key", ytvoappkey);
            object.put("token", token);
            object.put("device_id", Utils.getDeviceId());
            object.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            // The workspace entry is the model path that init obtained from
            // CommonUtils.getModelPath.
            object.put("workspace", mode);
            object.put("mode_type", "2");
            ticket = object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ticket;
    }


    /**
     * Class loading guarantees that the single instance is created once, even with concurrent
     * callers.
     */
    private static class InstanceHolder {
        private final static TTsManager config = new TTsManager();
    }


    /**
     * Used from the error callback before reinit; unlike quit it sends no trace message.
     */
    public void release() {
        mAudioTrack.stop();
        nui_tts_instance.tts_release();
        initialized = false;
    }


    /**
     * Every callback checks mListener for null, so it can be set at any time, and calls made
     * before it is set report nothing.
     */
    public TTsManager initListenter(TtsListener listenter) {
        mListener = listenter;
        return this;
    }
}
