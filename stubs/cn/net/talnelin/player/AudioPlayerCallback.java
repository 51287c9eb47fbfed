/*
 * Stand-in for cn.net.talnelin.player.AudioPlayerCallback of the PCM player library that came with
 * the voice SDK (not served by any registry here).
 */
package cn.net.talnelin.player;

public interface AudioPlayerCallback {

    void playStart();

    void playOver();
}
