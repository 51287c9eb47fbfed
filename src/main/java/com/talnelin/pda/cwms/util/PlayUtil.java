/*
 * Plays short feedback sounds through one shared SoundPool. initSoundPool keeps the context,
 * builds a pool limited to one stream at a time and loads four raw sounds under keys 1 to 4. play
 * maps a key to its loaded sample and starts it. The fields are static and filled only by
 * initSoundPool, so it must run before play.
 */
package com.talnelin.pda.cwms.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.talnelin.pda.cwms.R;

import java.util.HashMap;
import java.util.Map;

public class PlayUtil {
    public static SoundPool sp;// 声明一个SoundPool
    public static Map<Integer, Integer> suondMap;// 创建一个HashMap对象
    public static Context context;

    /**
     * 初始化资源
     */
    public static void initSoundPool(Context context) {
        PlayUtil.context = context;
        sp = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);// 第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        suondMap = new HashMap<>();// 创建suondMap
        suondMap.put(1, sp.load(context, R.raw.ok, 1));
        suondMap.put(2, sp.load(context, R.raw.error, 1));
        suondMap.put(3, sp.load(context, R.raw.warning, 1));
        suondMap.put(4, sp.load(context, R.raw.voice_all_picked,1));
    }

    /**
     * 参数一：选择声音文件
     * 参数二：循环次数0-不循环(播放一次)，-1-循环
     */
    public static void play(int sound, int number) {
        AudioManager am = (AudioManager) context.getSystemService(context.AUDIO_SERVICE);

        // sound must be a key from 1 to 4, otherwise the map returns null and unboxing it throws;
        // number 2 plays the sound three times, and -1 loops until stopped.
        sp.play(suondMap.get(sound), 1, // 左声道音量
                1, // 右声道音量
                1, // 优先级，0为最低
                number, // 循环次数，0无不循环，-1无永远循环
                1);// 回放速度 ，该值在0.5-2.0之间 1为正常速度

    }

}
