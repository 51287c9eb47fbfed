/*
 * Mutable bean for one recognition result: the recognized text and its length in milliseconds,
 * plus message and task identifiers that are set through their own setters.
 */
package cn.net.talnelin.voice.entity;

/**
 * 语音识别结果
 */
public class VoiceInfo {
    private String message_id;
    private String task_id;
    /** 识别文本 */
    private String result;
    /** 语音时长(ms) */
    private long duration;

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
