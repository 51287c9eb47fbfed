/*
 * Sends form posts and multipart file uploads over one shared OkHttpClient. postAsyn and post
 * build their body through formRequest, uploadFile builds its own multipart body, and all three
 * add headers through addHeaders. The synchronous paths end in execute, which turns a non-2xx
 * status, a missing body or an I/O error into a null return plus a log line, so callers only test
 * for null. The asynchronous path only logs its outcome and gives nothing back to the caller.
 */
package cn.net.talnelin.voice.http;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import cn.net.talnelin.voice.util.StringUtil;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 语音模块的 HTTP 请求（表单提交、文件上传）
 */
public class NetworkUtil {

    private static final String TAG = "NetworkUtil";

    /**
     * Static, so every NetworkUtil instance, including the one TokenUtil creates on each call,
     * shares this client and its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * 异步提交表单，结果只记日志；地址为空时不请求
     *
     * @param url     地址
     * @param headers 请求头，可为 null
     * @param params  表单参数，可为 null
     */
    public void postAsyn(String url, Map<String, String> headers, Map<String, String> params) {
        // Url returns an empty string when no service address is set, so this check keeps such
        // calls off the network.
        if (StringUtil.isEmpty(url)) {
            Log.w(TAG, "postAsyn: url is empty");
            return;
        }
        // enqueue runs the call on OkHttp's own threads and invokes the callback there, not on the
        // calling thread.
        CLIENT.newCall(formRequest(url, headers, params)).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "postAsyn failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // try-with-resources closes the response after the body is read; string() consumes
                // the body, so it can be read only once.
                try (Response r = response) {
                    Log.d(TAG, "postAsyn " + url + " -> " + r.code() + " " + (r.body() == null ? "" : r.body().string()));
                }
            }
        });
    }

    /**
     * 同步提交表单
     *
     * @return 响应内容，地址为空或请求失败时返回 null
     */
    public String post(String url, Map<String, String> headers, Map<String, String> params) {
        if (StringUtil.isEmpty(url)) {
            Log.w(TAG, "post: url is empty");
            return null;
        }
        // Runs synchronously through execute, so the caller blocks until the server answers or the
        // call fails; TokenUtil relies on this to read the reply directly.
        return execute(formRequest(url, headers, params));
    }

    /**
     * 同步上传文件（multipart/form-data）
     *
     * @param url       地址
     * @param fieldName 文件字段名
     * @param file      文件
     * @param headers   请求头，可为 null
     * @param params    其它表单参数，可为 null
     * @return 响应内容，地址为空、文件不存在或请求失败时返回 null
     */
    public String uploadFile(String url, String fieldName, File file, Map<String, String> headers, Map<String, String> params) {
        if (StringUtil.isEmpty(url)) {
            Log.w(TAG, "uploadFile: url is empty");
            return null;
        }
        // isFile rejects directories as well as missing paths, and the check runs before any
        // multipart part is built.
        if (file == null || !file.isFile()) {
            Log.w(TAG, "uploadFile: no file " + file);
            return null;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Text fields go in before the file part, in the map's iteration order; null
                // values become empty strings, as in formRequest.
                body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        // The part uses the file's own name as its filename and a generic binary media type; the
        // content is read from the file when the request is sent.
        body.addFormDataPart(fieldName, file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        addHeaders(request, headers);
        return execute(request.build());
    }

    private Request formRequest(String url, Map<String, String> headers, Map<String, String> params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty string so the key still reaches the server,
                // e.g. an entry a mapped to null posts a=.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        Request.Builder request = new Request.Builder().url(url).post(body.build());
        addHeaders(request, headers);
        return request.build();
    }

    private void addHeaders(Request.Builder request, Map<String, String> headers) {
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                request.addHeader(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Shared tail of post and uploadFile: the response is closed on every path, and only a 2xx
     * status with a body yields text.
     */
    private String execute(Request request) {
        try (Response response = CLIENT.newCall(request).execute()) {
            // A 500 reply logs the url with 500 and returns null, just as an IOException below
            // does, so callers cannot tell the two apart.
            if (!response.isSuccessful() || response.body() == null) {
                Log.e(TAG, request.url() + " -> " + response.code());
                return null;
            }
            return response.body().string();
        } catch (IOException e) {
            Log.e(TAG, "request failed: " + request.url(), e);
            return null;
        }
    }
}
