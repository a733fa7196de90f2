/*
 * Builds sounds and music from asset files. Sounds are loaded into one SoundPool that they all
 * share, with up to 20 streams at once; each AndroidSound keeps the pool and the id that load
 * returns. Each music gets its own prepared MediaPlayer. Both methods turn an IOException into an
 * unchecked exception that names the file.
 */
package com.talradex.framework.impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import com.talradex.framework.Audio;
import com.talradex.framework.Music;
import com.talradex.framework.Sound;

import java.io.IOException;

/** Sounds from the assets through a SoundPool, music through a MediaPlayer each. */
public class AndroidAudio implements Audio {
    final AssetManager assets;
    final SoundPool soundPool;

    AndroidAudio(Activity activity) {
        // The device volume keys then adjust the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        this.assets = activity.getAssets();
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    @Override
    public Music newMusic(String fileName) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            return new AndroidMusic(assetDescriptor);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load music '" + fileName + "'", e);
        }
    }

    @Override
    public Sound newSound(String fileName) {
        try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
            return new AndroidSound(soundPool, soundPool.load(assetDescriptor, 1));
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load sound '" + fileName + "'", e);
        }
    }
}
