/*
 * Singleton glue between an on-device speech recognition engine (NativeNui), a 16 kHz AudioRecord
 * and a YtoVoiceListener. init checks the microphone permission, creates the recorder and a fresh
 * debug folder, then on a pool thread copies model assets, queries a token and initializes the
 * engine with JSON built by genInitParams and genParams; it also starts a HandlerThread that
 * startVoice and stopVoice post dialog start and stop calls to. The engine drives the rest through
 * mINativeNuiCallback: it pulls audio with onNuiNeedAudioData, starts and stops the recorder on
 * audio state changes, and delivers results. A final result goes to the listener and triggers an
 * upload of a recorded wav with a signed form, after which that recording folder is deleted. Set
 * the listener before init so early errors reach it, and call init before startVoice, whose posts
 * are skipped while mHandler is null.
 */
package cn.net.talnelin.voice;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import cn.net.talnelin.voice.entity.Message;
import cn.net.talnelin.voice.entity.VoiceInfo;
import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;
import cn.net.talnelin.voice.interf.YtoVoiceListener;
import cn.net.talnelin.voice.util.ContextUtils;
import cn.net.talnelin.voice.util.FileUtils;
import cn.net.talnelin.voice.util.MD5Util;
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one engine, one recorder and one listener, so every caller of getInstance shares the same
 * session state.
 */
public class VoiceManager {
    private String source;
    private String userName;
    private Context context;
    private HandlerThread mHanderThread;
    private Handler mHandler;
    private static final String TAG = "gsntest";
    /**
     * Created together with the singleton and never replaced; release() releases it but keeps the
     * reference.
     */
    NativeNui nui_instance = new NativeNui();
    /**
     * Created lazily by doVoiceInit, read by the engine's audio callback, and set back to null by
     * release() so the next init creates a new one.
     */
    private AudioRecord mAudioRecorder;
    /**
     * Timestamped folder under the external cache; the upload step looks for recordings in its
     * subfolders.
     */
    private String debug_path;

    private boolean isDebug = false;
    /**
     * Read when the token is queried during init and again at each upload to choose the URL, so it
     * must be set before init.
     */
    private boolean isUploadRelease = true;
    /**
     * Set by startVoice(String) on the caller's thread and read later on a pool thread as the
     * upload's originalText field.
     */
    public String tempText;
    private YtoVoiceListener mListener;

    /**
     * The JVM initializes this holder class only on the first getInstance call, giving lazy,
     * thread-safe creation of the single instance.
     */
    private static class InstanceHolder {
        private static final VoiceManager config = new VoiceManager();
    }

    public static VoiceManager getInstance() {
        return InstanceHolder.config;
    }

    public VoiceManager setUploadRelease(boolean isRelease) {
        this.isUploadRelease = isRelease;
        return this;
    }

    /**
     * Every use of mListener is null-checked, so errors raised before this is set are dropped
     * without notice.
     */
    public VoiceManager initListenter(YtoVoiceListener listener) {
        this.mListener = listener;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Falls back to the app context from ContextUtils when init never ran or was given null.
     */
    public Context getContext() {
        if (context == null) {
            context = ContextUtils.getAppContext();
        }
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean isUploadRelease() {
        return isUploadRelease;
    }

    /**
     * userName and source are stored before the null and permission checks, so they are kept even
     * when init returns early.
     */
    public void init(Context context, String userName, String source) {
        this.userName = userName;
        this.source = source;
        if (context == null) {
            return;
        }
        // Only the application context is kept, so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            return;
        }
        // On API 23 and up a missing RECORD_AUDIO grant reports an error with code 0 and returns
        // before the handler is created.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                if (mListener != null) {
                    mListener.OnError(new Message(0, "请先获取语音权限！！！"));
                }
                return;
            }
        }

        doVoiceInit(context);

        // A second init lets the previous thread finish its queued messages before replacing it.
        if (mHanderThread != null) {
            mHanderThread.quitSafely();
        }
        mHanderThread = new HandlerThread("process_thread");
        mHanderThread.start();
        // Handler on the new thread's looper; dialog start and stop calls are serialized here, off
        // the caller's thread.
        mHandler = new Handler(mHanderThread.getLooper());
    }

    private void doVoiceInit(Context context) {
        // Created only once; a later init reuses the existing recorder unless release() has set
        // the field to null.
        if (mAudioRecorder == null) {
            // 16000 Hz mono 16-bit PCM matches the sample_rate passed to the engine; the 2560-byte
            // buffer holds 1280 samples, which is 80 ms of audio.
            mAudioRecorder = new AudioRecord(
                    MediaRecorder.AudioSource.DEFAULT,
                    16000,
                    AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT,
                    2560);
        }
        String modelpath = CommonUtils.getModelPath(context);
        // Each init gets a new folder named with the current time in milliseconds.
        debug_path = context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        // Empties the whole external cache, including folders from earlier inits, before the new
        // folder is created.
        FileUtils.deleteAllInDir(context.getExternalCacheDir().getAbsolutePath());
        FileUtils.createDir(debug_path);
        // Asset copy, token query and engine init run on the pool, so init returns before the
        // engine is ready; success is signalled by OnTraceInfo with code 9521001.
        ThreadPool.getInstance().execute(() -> {
            if (CommonUtils.copyAssetsData(context)) {
                Log.i(TAG, "copy assets data done");
                // genInitParams reads the token and app key from YVoiceSP, so this query runs
                // first, and any nonzero code stops the setup before initialize.
                int code = TokenUtil.queryToken(userName, source, isUploadRelease());
                Log.d(TAG, "code--->" + code);

                if (code != 0) {
                    if (mListener != null) {
                        mListener.OnError(new Message(0, "网络不通!"));
                    }
                    return;
                }
                int ret = nui_instance.initialize(mINativeNuiCallback,
                        genInitParams(modelpath, debug_path),
                        Constants.LogLevel.LOG_LEVEL_VERBOSE, true);

                if (ret == 0) {
                    if (mListener != null) {
                        mListener.OnTraceInfo(new Message(9521001, "完成初始化!"));
                    }
                } else {
                    if (mListener != null) {
                        mListener.OnError(new Message(ret, "初始化失败:" + ret));
                    }
                    return;
                }

                // Runtime parameters are applied only after initialize returned 0.
                nui_instance.setParams(genParams());
            } else {
                Log.i(TAG, "copy assets failed");
            }
        });
    }

    /**
     * 生成初始化所需参数
     *
     * @param workspace 模型工作目录
     * @param debugPath 调试文件存放路径
     * @return String 返回生成的参数String
     */
    private String genInitParams(String workspace, String debugPath) {
        // Returns an empty string if building the JSON throws.
        String str = "";
        try {
            JSONObject nls_config = new JSONObject();
            String ytvo_token = YVoiceSP.getInstance().getString("ytvotoken");
            nls_config.put("app_key",YVoiceSP.getInstance().getString("ytvoappkey"));
            nls_config.put("token", ytvo_token);
            nls_config.put("url","wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            nls_config.put("device_id", Utils.getDeviceId());
            nls_config.put("workspace", workspace);
            nls_config.put("debug_path", debugPath);

            // The engine's sample rate is passed as a string and must agree with the AudioRecord
            // rate above.
            nls_config.put("sample_rate", "16000");
            nls_config.put("format", "opus");
            // With saving on, the upload step expects a file named sr_0.wav inside a subfolder of
            // debugPath.
            nls_config.put("save_wav", "true");

            str = nls_config.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return str;
    }

    /**
     * 生成相关参数
     *
     * @return String 返回生成的参数String
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            nls_config.put("enable_inverse_text_normalization", true);
            nls_config.put("enable_voice_detection", true);

            // The recognition options are nested under an outer object that also carries
            // service_type 0.
            JSONObject parameters = new JSONObject();
            parameters.put("nls_config", nls_config);
            parameters.put("service_type", 0);

            params = parameters.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return params;
    }

    /**
     * 开始识别
     *
     * @param text 上传时作为原始文本
     */
    public void startVoice(String text) {
        // The text is stored even when the handler does not exist yet, so it is still used as
        // originalText by the next upload.
        this.tempText = text;
        if (mHandler == null) {
            return;
        }
        // Returns at once; the engine's return code only reaches the caller through OnTraceInfo.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
				//启动会话，参数按照上一步设置的VAD模式填写
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                if (mListener != null) {
                    mListener.OnTraceInfo(new Message(0, "开始识别： " + ret));
                }
            }
        });
    }

    /**
     * Leaves tempText unchanged, so an upload after this call sends the text given to the last
     * startVoice(String).
     */
    public void startVoice() {
        if (mHandler == null) {
            return;
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //启动会话，参数按照上一步设置的VAD模式填写
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                if (mListener != null) {
                    mListener.OnTraceInfo(new Message(0, "开始识别： " + ret));
                }
            }
        });
    }

    public void stopVoice() {
        if (mHandler == null) {
            return;
        }
        // Stopping is queued behind any pending start on the same thread, which keeps start and
        // stop in call order.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                //结束会话
                long ret = nui_instance.stopDialog();
                if (mListener != null) {
                    mListener.OnTraceInfo(new Message(0, "结束识别： " + ret + " end"));
                }
            }
        });
    }

    /**
     * Frees the engine, the recorder and the thread; mHandler and the listener are not cleared.
     */
    public void release(){
        if(nui_instance != null){
            nui_instance.release();
        }
        if (mAudioRecorder != null) {
            // stop() throws IllegalStateException on a recorder that never started; finally still
            // clears the field so the next init builds a new one.
            try {
                mAudioRecorder.stop();
                mAudioRecorder.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } finally {
                mAudioRecorder = null;
            }
        }
        if (mHanderThread != null) {
            mHanderThread.quitSafely();
            mHanderThread = null;
        }
    }

    /**
     * Always yields an empty JSON object, "{}", and logs it.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_param = new JSONObject();
            params = dialog_param.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

    private INativeNuiCallback mINativeNuiCallback = new INativeNuiCallback() {
        @Override
        public void onNuiEventCallback(Constants.NuiEvent event, final int resultCode, final int arg2, KwsResult kwsResult, AsrResult asrResult) {
            // Partial and final results share one parsing path and differ only in how they are
            // delivered.
            if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT
                    || event == Constants.NuiEvent.EVENT_ASR_RESULT) {
                //解析结果转成对象类分装
                VoiceInfo info = new VoiceInfo();
                try {
                    // If a field is missing, the JSONException is printed and info keeps whatever
                    // fields were set before it.
                    JSONObject obj = new JSONObject(asrResult.asrResult);
                    JSONObject header = obj.getJSONObject("header");
                    info.setMessage_id(header.getString("message_id"));
                    info.setTask_id(header.getString("task_id"));
                    JSONObject payload = obj.getJSONObject("payload");
                    info.setResult(payload.getString("result"));
                    info.setDuration(payload.getLong("duration"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (mListener != null) {

                    // A final result gives the text to the listener at once, then uploads on a
                    // pool thread so the engine callback is not blocked by network I/O.
                    if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        mListener.OnVoiceCallBack(info.getResult());
                        //识别完成后上传录音文件
                        ThreadPool.getInstance().execute(() -> {
                            String fileName = FileUtils.getNewsFilesDir(debug_path);
                            // An empty folder name means no recording was found, and nothing is
                            // uploaded.
                            if (StringUtil.isEmpty(fileName)) {
                                return;
                            }
                            String filePath = debug_path + "/" + fileName + "/sr_0.wav";
                            // LinkedHashMap keeps the form fields in insertion order; six fields
                            // are added, so the map grows past its initial capacity of 4.
                            Map<String, String> params = new LinkedHashMap<>(4);
                            // The signature is the MD5 of source, userName and a fixed suffix
                            // joined in that order.
                            String sign = MD5Util.getStringMd5(getSource() + userName + "SIGN_SALT_PLACEHOLDER");
                            params.put("source", getSource());
                            params.put("userCode", userName);
                            params.put("originalText", tempText);
                            params.put("content", info.getResult());
                            // Duration from the payload is sent as a decimal string, for example
                            // 1520 becomes "1520".
                            params.put("costTime", info.getDuration() + "");
                            params.put("sign", sign);

                            String url = Url.uploadfile(isUploadRelease());
                            File file = new File(filePath);

                            // The server's reply is not checked; it is only reported to the
                            // listener along with the sent fields.
                            String result = new NetworkUtil().uploadFile(url, "speechFile", file, null, params);
                            mListener.OnTraceInfo(new Message(0, "上传内容：" + params.toString() + "\n上传结果:" + result));
                            // The recording folder is deleted whatever the upload result, so the
                            // next search does not find this recording again.
                            FileUtils.deleteDir(debug_path + "/" + fileName);
                        });
                    } else if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT) {
                        mListener.OnTraceInfo(new Message(0, "语音识别中间结果:" + info.getResult()));
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                if (mListener != null) {
                    mListener.OnError(new Message(resultCode,
                            "根据错误码信息判断出错原因:" + asrResult.asrResult));
                }
            } else if (event == Constants.NuiEvent.EVENT_MIC_ERROR) {
                if (mListener != null) {
                    mListener.OnError(new Message(resultCode,
                            "录音错误:" + asrResult.asrResult));
                }
            }
        }

        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            // Returns -1 to the engine when the recorder is not initialized; otherwise it returns
            // the count that AudioRecord.read gives back.
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "audio recorder not init");
                return -1;
            }
            return mAudioRecorder.read(buffer, 0, len);
        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState state) {
            // The engine controls capture: OPEN starts recording, PAUSE stops it (code 9521002),
            // and CLOSE releases the recorder (code 9521003).
            if (state == Constants.AudioState.STATE_OPEN) {
                if (mAudioRecorder != null) {
                    mAudioRecorder.startRecording();
                }

            } else if (state == Constants.AudioState.STATE_CLOSE) {
                if (mListener != null) {
                    mListener.OnTraceInfo(new Message(9521003, "录音关闭"));
                }
                if (mAudioRecorder != null) {
                    mAudioRecorder.release();
                }

            } else if (state == Constants.AudioState.STATE_PAUSE) {
                if (mListener != null) {
                    mListener.OnTraceInfo(new Message(9521002, "录音停止"));
                }
                if (mAudioRecorder != null) {
                    mAudioRecorder.stop();
                }

            }
        }

        // Volume levels are ignored.
        @Override
        public void onNuiAudioRMSChanged(float vol) {
            //音量变化不做处理
        }

        // Voiceprint events are only forwarded as trace messages with code 0.
        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
            if (mListener != null) {
                mListener.OnTraceInfo(new Message(0, "onNuiVprEventCallback event " + event));
            }
        }
    };

}
