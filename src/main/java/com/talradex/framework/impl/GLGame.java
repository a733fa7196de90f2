/*
 * onCreate builds the GLSurfaceView with this activity as its renderer, then GLGraphics,
 * AndroidInput on the view, and AndroidAudio. The renderer callbacks run on the GL thread.
 * onSurfaceCreated stores the new GL10 and starts or resumes the screen, and onDrawFrame measures
 * the time since the last frame and runs update and then present. onPause pauses the screen before
 * the view. setScreen, called from a screen's update, swaps screens, so screen is used from both
 * the UI thread and the GL thread.
 */
package com.talradex.framework.impl;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.opengl.GLSurfaceView.Renderer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.talradex.framework.Audio;
import com.talradex.framework.Game;
import com.talradex.framework.Input;
import com.talradex.framework.Screen;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The activity that is the game: a full-screen GLSurfaceView whose renderer runs the current
 * screen, update then present, once a frame.
 */
public abstract class GLGame extends Activity implements Game, Renderer {
    GLSurfaceView glView;
    GLGraphics glGraphics;
    Audio audio;
    Input input;
    Screen screen;
    /**
     * Reset on each new surface and each frame, so deltaTime leaves out the time spent paused or
     * loading.
     */
    long startTime = System.nanoTime();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        glView = new GLSurfaceView(this);
        glView.setRenderer(this);
        setContentView(glView);
        glGraphics = new GLGraphics(glView);
        input = new AndroidInput(glView);
        audio = new AndroidAudio(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        glView.onResume();
    }

    /** Comes with every new GL context: at the start and after each pause. */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        glGraphics.setGL(gl);
        // The first context builds the start screen; later contexts resume the existing one.
        if (screen == null)
            screen = getStartScreen();
        else
            screen.resume();
        startTime = System.nanoTime();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // Nanoseconds become seconds: a gap of 16,666,667 ns gives about 0.0167.
        float deltaTime = (System.nanoTime() - startTime) / 1000000000.0f;
        startTime = System.nanoTime();
        screen.update(deltaTime);
        screen.present(deltaTime);
    }

    @Override
    public void onPause() {
        // screen is still null if the activity pauses before the first surface is created.
        if (screen != null)
            screen.pause();
        glView.onPause();
        super.onPause();
    }

    public GLGraphics getGLGraphics() {
        return glGraphics;
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen newScreen) {
        // The old screen is paused and disposed before the new one resumes. The caller returns at
        // once afterwards, as MainMenuScreen does.
        screen.pause();
        screen.dispose();
        newScreen.resume();
        screen = newScreen;
    }

    public Screen getCurrentScreen() {
        return screen;
    }
}
