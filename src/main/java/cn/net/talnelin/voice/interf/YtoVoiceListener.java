/*
 * Speech recognition callbacks: errors and traces arrive as Message objects, the recognized text
 * as a string.
 */
package cn.net.talnelin.voice.interf;

import cn.net.talnelin.voice.entity.Message;

/**
 * 语音识别回调
 */
public interface YtoVoiceListener {

    void OnError(Message msg);

    void OnTraceInfo(Message msg);

    /**
     * 识别结果
     */
    void OnVoiceCallBack(String result);
}
