package com.talradex;

import com.talradex.framework.Screen;
import com.talradex.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The game's activity. Every new GL context needs the textures again: the first one loads all the
 * assets, later ones reload the textures. Its own pause pauses the engine tracks, as the pause button does.
 */
public class HarrierGame extends GLGame {
    boolean firstTimeCreate = true;

    @Override
    public Screen getStartScreen() {
        return new MainMenuScreen(this);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);
        if (firstTimeCreate) {
            Assets.load(this);
            firstTimeCreate = false;
        } else {
            Assets.reload();
        }
    }

    @Override
    public void onPause() {
        if (!firstTimeCreate) {
            Assets.jetengine10.pause();
            Assets.jetengine12.pause();
        }
        super.onPause();
    }
}
