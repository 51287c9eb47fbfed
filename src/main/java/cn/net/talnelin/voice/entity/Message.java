/*
 * Immutable holder of a numeric code and its text, handed to the TtsListener and YtoVoiceListener
 * callbacks; toString renders both for logs.
 */
package cn.net.talnelin.voice.entity;

/**
 * 回调给调用方的消息：code 为消息码（0 为普通消息），msg 为内容
 */
public class Message {
    private int code;
    private String msg;

    public Message(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "Message{code=" + code + ", msg='" + msg + "'}";
    }
}
