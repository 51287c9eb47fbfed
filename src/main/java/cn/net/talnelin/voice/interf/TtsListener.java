/*
 * Callbacks for speech synthesis errors and trace messages, each carrying a Message.
 */
package cn.net.talnelin.voice.interf;

import cn.net.talnelin.voice.entity.Message;

/**
 * 语音合成回调
 */
public interface TtsListener {

    void OnError(Message msg);

    void OnTraceInfo(Message msg);
}
