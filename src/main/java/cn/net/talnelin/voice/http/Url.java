/*
 * Builds voice service endpoints by joining a base address, read from the cwms.voice.url system
 * property, with a fixed path. Each public method reads the property afresh, so a change at
 * runtime affects the next call.
 */
package cn.net.talnelin.voice.http;

import cn.net.talnelin.voice.util.StringUtil;

/**
 * 语音服务接口地址。
 * 服务地址由系统属性 cwms.voice.url 设置（如 http://127.0.0.1:8080/，测试和启动时指向本机的替身服务），
 * 正式与测试环境都使用该地址；未设置时返回空串，调用方不访问网络。
 */
public class Url {

    public static final String VOICE_URL_PROPERTY = "cwms.voice.url";

    private static final String TOKEN = "voice/token";
    private static final String UPLOAD_TEXT = "voice/uploadText";
    private static final String UPLOAD_FILE = "voice/uploadFile";
    private static final String RECOGNIZE = "voice/recognize";

    /**
     * 获取语音引擎 token
     */
    public static String token(boolean release) {
        return url(release, TOKEN);
    }

    /**
     * 上传播报文本
     */
    public static String uploadtext(boolean release) {
        return url(release, UPLOAD_TEXT);
    }

    /**
     * 上传识别录音
     */
    public static String uploadfile(boolean release) {
        return url(release, UPLOAD_FILE);
    }

    /**
     * 自研识别（上传识别录音，返回识别文本）
     */
    public static String recognize(boolean release) {
        return url(release, RECOGNIZE);
    }

    private static String url(boolean release, String path) {
        String base = System.getProperty(VOICE_URL_PROPERTY, "");
        if (StringUtil.isEmpty(base)) {
            // Empty rather than null; NetworkUtil checks for this and skips the request.
            return "";
        }
        // A slash is added only when the base lacks one: base B/ and base B both give
        // B/voice/token for token.
        return base.endsWith("/") ? base + path : base + "/" + path;
    }
}
