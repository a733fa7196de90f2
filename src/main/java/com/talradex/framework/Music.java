/*
 * Controls for a long track: start, pause, looping and volume.
 */
package com.talradex.framework;

public interface Music {
    void play();

    void pause();

    void setLooping(boolean looping);

    void setVolume(float volume);
}
