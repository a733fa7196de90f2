/*
 * Wraps a MediaPlayer that the constructor prepares on a slice of an asset file, so play can start
 * at once.
 */
package com.talradex.framework.impl;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import com.talradex.framework.Music;

import java.io.IOException;

/** A prepared MediaPlayer on an asset. */
public class AndroidMusic implements Music {
    final MediaPlayer mediaPlayer = new MediaPlayer();

    AndroidMusic(AssetFileDescriptor assetDescriptor) throws IOException {
        mediaPlayer.setDataSource(assetDescriptor.getFileDescriptor(), assetDescriptor.getStartOffset(),
                assetDescriptor.getLength());
        mediaPlayer.prepare();
    }

    @Override
    public void play() {
        // The isPlaying checks make play and pause do nothing when the player is already in that
        // state.
        if (!mediaPlayer.isPlaying())
            mediaPlayer.start();
    }

    @Override
    public void pause() {
        if (mediaPlayer.isPlaying())
            mediaPlayer.pause();
    }

    @Override
    public void setLooping(boolean looping) {
        mediaPlayer.setLooping(looping);
    }

    @Override
    public void setVolume(float volume) {
        // The same volume goes to the left and right channels, on MediaPlayer's 0 to 1 scale.
        mediaPlayer.setVolume(volume, volume);
    }
}
