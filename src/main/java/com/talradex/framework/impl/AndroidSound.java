/*
 * Plays one SoundPool sample, found by id, once at normal speed.
 */
package com.talradex.framework.impl;

import android.media.SoundPool;

import com.talradex.framework.Sound;

public class AndroidSound implements Sound {
    final SoundPool soundPool;
    final int soundId;

    AndroidSound(SoundPool soundPool, int soundId) {
        this.soundPool = soundPool;
        this.soundId = soundId;
    }

    @Override
    public void play(float volume) {
        // Equal left and right volume, priority 0, loop 0 for no repeat, and rate 1 for normal
        // speed.
        soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
