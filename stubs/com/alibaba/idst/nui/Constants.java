/*
 * Stand-in for com.alibaba.idst.nui.Constants of the Alibaba NUI speech SDK (a native engine that is
 * not served by any registry here). Only the values the voice layer uses are present.
 */
package com.alibaba.idst.nui;

public class Constants {

    public enum AudioState {
        STATE_OPEN,
        STATE_PAUSE,
        STATE_CLOSE
    }

    public enum LogLevel {
        LOG_LEVEL_VERBOSE
    }

    public enum ModeType {
        MODE_TTS
    }

    public enum NuiEvent {
        EVENT_ASR_PARTIAL_RESULT,
        EVENT_ASR_RESULT,
        EVENT_ASR_ERROR,
        EVENT_MIC_ERROR
    }

    public enum NuiVprEvent {
    }

    public enum VadMode {
        TYPE_P2T
    }
}
