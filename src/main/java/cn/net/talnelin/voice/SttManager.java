/*
 * Runs speech recognition through one shared instance. init stores the user and source, checks
 * microphone permission, prepares an AudioRecord and a fresh debug directory, then on a pool
 * thread copies model assets, fetches a token and initializes the NativeNui engine. Start and stop
 * requests are posted to one HandlerThread, so dialog calls run in order off the caller's thread.
 * The engine calls the shared callback object to pull microphone bytes and report results. On each
 * final result, the saved recording is uploaded to a second recognizer on a pool thread, and both
 * texts go to the listener.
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
import cn.net.talnelin.voice.util.StringUtil;
import cn.net.talnelin.voice.util.ThreadPool;
import cn.net.talnelin.voice.util.TokenUtil;
import cn.net.talnelin.voice.util.Utils;
import cn.net.talnelin.voice.util.YVoiceSP;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.idst.nui.AsrResult;
import com.alibaba.idst.nui.CommonUtils;
import com.alibaba.idst.nui.Constants;
import com.alibaba.idst.nui.INativeNuiCallback;
import com.alibaba.idst.nui.KwsResult;
import com.alibaba.idst.nui.NativeNui;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class SttManager {
    private static final String TAG = "gsntest";
    private Context context;
    private boolean isDebug = false;
    /**
     * Chooses the environment passed to TokenUtil.queryToken and Url.recognize. It is true by
     * default and changed by setUploadRelease, which returns this for chaining.
     */
    private boolean isUploadRelease = true;
    private String userName;
    private String source;
    private YtoVoiceListener mListener;

    /**
     * The holder class is loaded on the first getInstance call, and JVM class initialization then
     * creates exactly one SttManager, even when the first calls happen at the same time.
     */
    private static class InstanceHolder{
        private static final SttManager config = new SttManager();
    }

    public static SttManager getInstance(){
        return InstanceHolder.config;
    }

    public SttManager setUploadRelease(boolean uploadRelease){
        this.isUploadRelease = uploadRelease;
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
     * When neither init nor setContext has supplied a context, this falls back to
     * ContextUtils.getAppContext and caches the result for later calls.
     */
    public Context getContext(){
        if(context==null){
            this.context = ContextUtils.getAppContext();
        }
        return context;
    }

    public void setContext(Context context){
        this.context = context;
    }

    //是否使用正式环境
    public boolean isUploadRelease(){
        return isUploadRelease;
    }

    /**
     * Both are created only by a successful init. startVoice and stopVoice do nothing while
     * mHandler is still null.
     */
    private HandlerThread mHanderThread;
    private Handler mHandler;
    //------------变量-------------------
    NativeNui nui_instance = new NativeNui();
    private AudioRecord mAudioRecorder;
    /**
     * A per-init directory under the external cache, named with the current millisecond time. It
     * is handed to the engine as debug_path, and the final-result upload reads recordings from it.
     */
    private String debug_path;

    /**
     * Name and source are stored before any check, so they are kept even when the context is null
     * or permission is missing. The listener must be set with initListenter beforehand for the
     * permission error to be reported. The handler thread is made only after permission passes.
     */
    public void init(Context context,String uname,String um){
        this.userName = uname;
        this.source = um;
        if(context==null)return;
        this.context = context.getApplicationContext();
        if(this.context == null)return;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            if(ActivityCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED){
                if(mListener!=null)mListener.OnError(new Message(0,"请先获取语音权限！！！"));
                return;
            }
        }
        // This returns at once. Engine readiness is reported later, either as OnTraceInfo "完成初始化!"
        // or as OnError from the pool thread.
        doVoiceInit(context);
        // Quitting the previous thread lets a repeated init replace it instead of leaving an extra
        // looper thread running.
        if(this.mHanderThread != null)this.mHanderThread.quit();
        this.mHanderThread = new HandlerThread("process_thread");
        this.mHanderThread.start();
        this.mHandler = new Handler(mHanderThread.getLooper());
    }

    /**
     * Returns this so it can chain after getInstance(). The one listener serves every callback,
     * including those sent from pool threads.
     */
    public SttManager initListenter(YtoVoiceListener mListener){
        this.mListener = mListener;
        return this;
    }

    public String tempText;
    /**
     * The single callback passed to nui_instance.initialize. It reaches the recorder, the listener
     * and debug_path through the singleton's fields.
     */
    private INativeNuiCallback mINativeNuiCallback = new INativeNuiCallback() {
        @Override
        public void onNuiEventCallback(Constants.NuiEvent event, int resultCode, int arg2, KwsResult kwsResult, AsrResult asrRes) {
            // Partial and final results share the same parsing. The code expects asrResult to hold
            // header.message_id, header.task_id, payload.result and payload.duration. On a
            // JSONException, the fields already read stay set and the listener is still called.
            if (event == Constants.NuiEvent.EVENT_ASR_PARTIAL_RESULT
                    || event == Constants.NuiEvent.EVENT_ASR_RESULT) {  //中间结果,最终结果
                VoiceInfo vInfo = new VoiceInfo();

                try {
                    JSONObject obj = new JSONObject(asrRes.asrResult);
                    JSONObject obj_header = obj.getJSONObject("header");
                    vInfo.setMessage_id(obj_header.getString("message_id"));
                    vInfo.setTask_id(obj_header.getString("task_id"));
                    JSONObject obj_payload = obj.getJSONObject("payload");
                    vInfo.setResult(obj_payload.getString("result"));
                    vInfo.setDuration(obj_payload.getLong("duration"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(mListener!=null){
                    // A final result sends a marker line and the engine's text first. The upload
                    // then runs on a pool thread, so this callback returns without waiting on the
                    // network.
                    if (event == Constants.NuiEvent.EVENT_ASR_RESULT) {
                        mListener.OnVoiceCallBack("--------------------最终结果---------------------");
                        //先吐原内容
                        mListener.OnVoiceCallBack("阿里识别结果："+vInfo.getResult());
                        //开启独立线程上传文件
                        ThreadPool.getInstance().execute(()->{
                            // If the directory name returned for debug_path is empty, nothing is
                            // uploaded and no second result is sent.
                            String newsFilesDir =
                                    FileUtils.getNewsFilesDir(debug_path);
                            String tempMsg = null;

                            if(!StringUtil.isEmpty(newsFilesDir)){
                                // The time span covers the request and the response parsing. For
                                // example, a start at 1000 and an end at 1850 gives "[耗时： 850ms]".
                                long time = System.currentTimeMillis();
                                // The file read here is the one expected from the save_wav option
                                // set in genInitParams.
                                String path = debug_path+"/"+newsFilesDir+"/sr_0.wav";
                                File file = new File(path);
                                try {
                                    NetworkUtil httpUtil = new NetworkUtil();
                                    // As for the other voice services, the address comes from the setting (Url).
                                    String reqUrl = Url.recognize(isUploadRelease());
                                    String result = httpUtil.uploadFile(reqUrl,"audio",file,null,null);
                                    Log.e(TAG, "getOpenApiResultresult:" + result);
                                    // The code reads the results array and takes task_content from
                                    // its first element. Any missing part throws an exception,
                                    // which is caught below and sent to OnError; tempMsg then
                                    // stays null, so no second result line is sent.
                                    com.alibaba.fastjson.JSONObject jResult = com.alibaba.fastjson.JSONObject.parseObject(result);
                                    String results = jResult.getString("results");
                                    JSONArray jArray = JSONArray.parseArray(results);
                                    com.alibaba.fastjson.JSONObject arrayObject = jArray.getJSONObject(0);
                                    tempMsg = arrayObject.getString("task_content");
                                    Log.e(TAG, "getOpenApiResultresult:" + result+"=返回内容="+tempMsg);
                                    // Besides this error line, the text itself is still sent by
                                    // the line after the catch.
                                    if(tempMsg.contains("Thank you.")){
                                        mListener.OnVoiceCallBack("自研识别结果：出错");
                                    }
                                } catch (Exception ex) {
                                    Log.e(TAG, "调用openapi异常:", ex);
                                    mListener.OnError(new Message(0,"自研识别异常:"+ex.getMessage()));
                                }
                                long threeTime = System.currentTimeMillis();
                                if(tempMsg!=null)mListener.OnVoiceCallBack("自研识别结果："+tempMsg+"[耗时： "+(threeTime-time)+"ms]");
                                // The recording directory is deleted after every attempt, whether
                                // it succeeded or failed, so the same recording is not uploaded
                                // again.
                                FileUtils.deleteDir(debug_path+"/"+newsFilesDir);
                            }
                        });
                    } else{
                        mListener.OnTraceInfo(new Message(0,"语音识别中间结果:" + vInfo.getResult()));
                    }
                }
            } else if (event == Constants.NuiEvent.EVENT_ASR_ERROR) {
                if (mListener != null) {
                    mListener.OnError(new Message(resultCode, "根据错误码信息判断出错原因:"+asrRes.asrResult));
                }
            } else if (event == Constants.NuiEvent.EVENT_MIC_ERROR) {
                if (mListener != null) {
                    mListener.OnError(new Message(resultCode, "录音错误:"+asrRes.asrResult));
                }
            }
        }

        @Override
        public int onNuiNeedAudioData(byte[] buffer, int len) {
            if (mAudioRecorder.getState() != AudioRecord.STATE_INITIALIZED) {
                Log.e(TAG, "audio recorder not init");
                return -1;
            }
            len = mAudioRecorder.read(buffer, 0, len);
            return len;
        }

        @Override
        public void onNuiAudioStateChanged(Constants.AudioState state) {
            // Engine audio states drive the recorder's lifecycle: open starts recording, pause
            // stops it, and close releases it.
            if(state == Constants.AudioState.STATE_OPEN) {
                if (mAudioRecorder != null){
                    mAudioRecorder.startRecording();
                }    //启动录音机

            } else if (state == Constants.AudioState.STATE_CLOSE) {
                if(mListener!=null)mListener.OnTraceInfo(new Message(9521003,"录音关闭"));
                if (mAudioRecorder != null){
                    mAudioRecorder.release();
                }
            } else if (state == Constants.AudioState.STATE_PAUSE) {
                if(mListener!=null)mListener.OnTraceInfo(new Message(9521002,"录音停止"));
                if (mAudioRecorder != null){
                    mAudioRecorder.stop();
                }
            }
        }

        @Override
        public void onNuiAudioRMSChanged(float val) {
        }

        @Override
        public void onNuiVprEventCallback(Constants.NuiVprEvent event) {
            if(mListener!=null)mListener.OnTraceInfo(new Message(0,"onNuiVprEventCallback event " + event));
        }

    };

    private void doVoiceInit(Context context){
        // The recorder is created only when none exists, using 16 kHz mono 16-bit PCM. Its
        // 2560-byte buffer holds 1280 samples, which is 80 ms at 16000 Hz. The rate must match the
        // sample_rate given in genInitParams.
        if(mAudioRecorder == null){
            int channel = AudioFormat.CHANNEL_IN_MONO;
            int format = AudioFormat.ENCODING_PCM_16BIT;
            int sampleRate = 16000;
            int audioSource = MediaRecorder.AudioSource.DEFAULT;
            mAudioRecorder = new AudioRecord(audioSource, sampleRate, channel, format, 2560);
        }
        String modelPath = CommonUtils.getModelPath(context);

        // A new timestamped path is computed first. The whole external cache is then cleared,
        // removing earlier debug directories, and only after that is the new directory created, so
        // it is not wiped along with them.
        debug_path = context.getExternalCacheDir().getAbsolutePath() + "/debug_" + System.currentTimeMillis();
        FileUtils.deleteAllInDir(context.getExternalCacheDir().getAbsolutePath());
        // 创建目录
        FileUtils.createDir(debug_path);

        // The steps run in this order: asset copy, token, initialize, setParams. Each failure
        // returns early. Any nonzero token code is reported as "网络不通!". genInitParams reads the
        // token and app key from YVoiceSP, so it runs only after queryToken returns 0.
        ThreadPool.getInstance().execute(()->{
            // 复制assets
            if (!CommonUtils.copyAssetsData(context)) {
                Log.i(TAG, "copy assets failed");
                return;
            } else {
                Log.i(TAG, "copy assets data done");
                // 获取token
                int code = TokenUtil.queryToken(userName,source,isUploadRelease());
                Log.d(TAG,"code--->" + code);
                if(code!=0){
                    if(mListener!=null)mListener.OnError(new Message(0,"网络不通!"));
                    return;
                }
            }

            //初始化SDK
            int ret = nui_instance.initialize(mINativeNuiCallback,genInitParams(modelPath, debug_path),Constants.LogLevel.LOG_LEVEL_VERBOSE, true);
            if (ret == 0) {
                if(mListener!=null)mListener.OnTraceInfo(new Message(9521001,"完成初始化!"));
            } else {
                if(mListener!=null)mListener.OnError(new Message(ret,"初始化失败:"+ret));
                return;
            }

            // 设置识别参数
            nui_instance.setParams(genParams());
        });
    }

    /**
     * Builds the engine's startup JSON from stored credentials, the device ID and the paths. It
     * returns an empty string if building the JSON fails.
     */
    private String genInitParams(String workpath, String debugpath) {
        String str = "";
        try {
            JSONObject eventJs = new JSONObject();

            String token = YVoiceSP.getInstance().getString("ytvotoken");
            String app_key = YVoiceSP.getInstance().getString("ytvoappkey");
            eventJs.put("app_key", app_key);
            eventJs.put("token", token);
            eventJs.put("url", "wss://nls-gateway.cn-shanghai.aliyuncs.com:443/ws/v1");
            eventJs.put("device_id", Utils.getDeviceId());
            eventJs.put("workspace", workpath);
            eventJs.put("debug_path", debugpath);
            eventJs.put("sample_rate", "16000");
            // 数据落盘参数,可保存本地识别的音频数据
            eventJs.put("format", "opus");
            eventJs.put("save_wav", "true");
            str = eventJs.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Enabling intermediate results is what produces EVENT_ASR_PARTIAL_RESULT, which is sent to
     * OnTraceInfo. Voice detection is also turned on.
     */
    private String genParams() {
        String params = "";
        try {
            JSONObject nls_config = new JSONObject();
            nls_config.put("enable_intermediate_result", true);
            nls_config.put("enable_inverse_text_normalization",true);
            nls_config.put("enable_voice_detection", true);

            JSONObject tmp = new JSONObject();
            tmp.put("nls_config", nls_config);
            tmp.put("service_type", 0);

            params = tmp.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params;
    }

    /**
     * Stores the text, then starts a dialog exactly as the no-argument version does.
     */
    public void startVoice(String tempText){
        this.tempText = tempText;
        if(mHandler==null)return;
        //启动对话
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // Starts in push-to-talk mode (TYPE_P2T), which is ended by stopVoice. The
                // returned code is only reported through OnTraceInfo.
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                if(mListener!=null)mListener.OnTraceInfo(new Message(0,"开始识别： "+ret));
            }
        });
    }

    public void startVoice(){
        if(mHandler==null)return;
        //启动对话
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                int ret = nui_instance.startDialog(Constants.VadMode.TYPE_P2T, genDialogParams());
                if(mListener!=null)mListener.OnTraceInfo(new Message(0,"开始识别： "+ret));
            }
        });
    }

    /**
     * stopDialog is posted to the same handler, so it runs after any start that was posted
     * earlier.
     */
    public void stopVoice(){
        if(mHandler==null)return;
        //关闭识别
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                nui_instance.stopDialog();
            }
        });
    }


    /**
     * The engine is released first, then the handler thread is quit, which drops any posted starts
     * or stops still waiting. stop can throw IllegalStateException when the recorder never
     * started. The finally block clears the reference anyway, so the next init builds a new
     * recorder.
     */
    public void release(){
        if(nui_instance!=null)nui_instance.release();
        if(mHanderThread!=null)mHanderThread.quit();
        if(mAudioRecorder!=null){
            try {
                mAudioRecorder.stop();
                mAudioRecorder.release();
            }catch (IllegalStateException ee){
                ee.printStackTrace();
            }finally {
                mAudioRecorder = null;
            }
        }
    }

    /**
     * Builds an empty JSON object, so startDialog receives no per-dialog options beyond those set
     * earlier through genParams.
     */
    private String genDialogParams() {
        String params = "";
        try {
            JSONObject dialog_params = new JSONObject();
            params = dialog_params.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i(TAG, "dialog params: " + params);
        return params;
    }

}
