/*
 * Process-wide player for scan feedback sounds. A lazily created singleton holds one SoundPool
 * with two loaded clips, a success sound and a list warning. init must run before any play call,
 * because it stores the context and creates the pool. After release the pool is null, and play
 * calls fail until init runs again.
 */
package com.talnelin.pda.device.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.talnelin.pda.device.R;

public class DeviceSoundUtil {
    private static DeviceSoundUtil sManager;

    private Context mContext;

    private int mSoundSuccessId;

    private int mListWarnId;

    private SoundPool mSoundPool;

    private DeviceSoundUtil() {

    }

    public static DeviceSoundUtil getInstance() {
        if (sManager == null) {
            sManager = new DeviceSoundUtil();
        }
        return sManager;
    }

    public void init(Context context) {
        mContext = context;
        loadSoundResources(context);
    }

    public void success() {
        // Priority 1, loop 0 (play once) and rate 1 (normal speed); the volume follows the ring
        // stream.
        mSoundPool.play(mSoundSuccessId, getVolume(), getVolume(), 1, 0, 1);
    }

    public void success(float leftVolume, float rightVolume) {
        mSoundPool.play(mSoundSuccessId, leftVolume, rightVolume, 1, 0, 1);
    }

    public void soundListWarn() {
        mSoundPool.play(mListWarnId, getVolume(), getVolume(), 1, 0, 1);
    }

    private float getVolume() {
        AudioManager audioManager = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        float streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        float streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        // Both values are floats, so there is no integer division: a ring level of 5 out of 7
        // gives about 0.714.
        return streamVolume / streamMaxVolume;
    }

    private void loadSoundResources(Context context) {
        if (mSoundPool == null) {
            // The pool plays at most 4 streams at once.
            mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        }
        // Loading is asynchronous, so a play call made just after init may be silent. Calling init
        // again loads the clips again and replaces the ids.
        mSoundSuccessId = mSoundPool.load(context, R.raw.scan_success, 1);
        mListWarnId = mSoundPool.load(context, R.raw.scan_warn, 1);
    }

    public void release() {
        if (mSoundPool != null) {
            mSoundPool.release();
            mSoundPool = null;
        }
    }
}
