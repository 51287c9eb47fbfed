/*
 * Stand-in for cn.net.talnelin.player.AudioPlayer, the PCM player library that came with the voice
 * SDK (not served by any registry here). It keeps the player's state and the queued PCM data and calls
 * back as the real player does: playStart when playing starts, playOver once the sender has said that
 * all data is sent and the queue is done. No sound is produced: queued data counts as played.
 */
package cn.net.talnelin.player;

import java.util.concurrent.ConcurrentLinkedQueue;

public class AudioPlayer {

    private final AudioPlayerCallback mCallback;
    private final ConcurrentLinkedQueue<byte[]> mQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean mPlaying;
    private volatile boolean mFinishSend;
    private volatile int mSampleRate = 16000;

    public AudioPlayer(AudioPlayerCallback callback) {
        mCallback = callback;
    }

    public void setSampleRate(int sampleRate) {
        mSampleRate = sampleRate;
    }

    public void setAudioData(byte[] data) {
        if (data != null && data.length > 0) {
            mQueue.offer(data);
        }
    }

    public void isFinishSend(boolean isFinish) {
        mFinishSend = isFinish;
        drain();
    }

    public void play() {
        if (!mPlaying) {
            mPlaying = true;
            mFinishSend = false;
            if (mCallback != null) {
                mCallback.playStart();
            }
        }
        drain();
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
        mFinishSend = false;
        mQueue.clear();
    }

    private void drain() {
        if (!mPlaying) {
            return;
        }
        mQueue.clear();
        if (mFinishSend) {
            mPlaying = false;
            mFinishSend = false;
            if (mCallback != null) {
                mCallback.playOver();
            }
        }
    }
}
