/*
 * Fetches the voice engine appkey and token with one synchronous form post and saves them in
 * YVoiceSP under ytvoappkey and ytvotoken. queryToken blocks until the post finishes and reports
 * the outcome as an int code.
 */
package cn.net.talnelin.voice.util;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.net.talnelin.voice.http.NetworkUtil;
import cn.net.talnelin.voice.http.Url;

/**
 * 从语音服务获取语音引擎的 appkey 和 token，保存到 YVoiceSP（ytvoappkey、ytvotoken）。
 * 服务返回 {"code":0,"data":{"appKey":"…","token":"…"}}，code 非 0 为失败。
 */
public class TokenUtil {

    private static final String TAG = "TokenUtil";

    /** 地址未设置、网络不通或返回内容无法解析 */
    private static final int ERROR_NETWORK = -1;

    /**
     * @return 0 成功，否则为错误码
     */
    public static int queryToken(String userCode, String source, boolean release) {
        Map<String, String> params = new LinkedHashMap<>(2);
        params.put("source", source);
        params.put("userCode", userCode);
        String result = new NetworkUtil().post(Url.token(release), null, params);
        // Covers an unset service address, a failed request and an empty reply alike.
        if (StringUtil.isEmpty(result)) {
            return ERROR_NETWORK;
        }
        try {
            JSONObject obj = new JSONObject(result);
            // A reply without code counts as -1; any other non-zero code, e.g. 401, is returned
            // unchanged.
            int code = obj.optInt("code", ERROR_NETWORK);
            if (code != 0) {
                Log.e(TAG, "queryToken: " + result);
                return code;
            }
            // A missing data object, appKey or token throws JSONException, which also maps to -1.
            JSONObject data = obj.getJSONObject("data");
            YVoiceSP.getInstance().putString("ytvoappkey", data.getString("appKey"));
            YVoiceSP.getInstance().putString("ytvotoken", data.getString("token"));
            return 0;
        } catch (JSONException e) {
            Log.e(TAG, "queryToken: " + result, e);
            return ERROR_NETWORK;
        }
    }
}
