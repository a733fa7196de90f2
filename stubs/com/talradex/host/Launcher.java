/*
 * Stand-in for the device, the host's part: it builds the real HarrierGame under Robolectric,
 * calls the renderer as the GL thread would (with a StandInGL as the GL context), and sends the
 * lines of a touch script to the game's GLSurfaceView as MotionEvents. Not a test:
 *   mvn -B -ntp test -Dtest=Launcher -Dtouches=FILE
 * Script lines: down X Y | move X Y | up X Y (view pixels, y down), frames N, pause, resume.
 * With no script it draws 60 frames of the start screen.
 */
package com.talradex.host;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.talradex.HarrierGame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Launcher {
    public ActivityController<HarrierGame> controller;
    public HarrierGame game;
    public StandInGL gl;
    public int frame;

    /** Builds and shows the activity, then gives it its first GL context. */
    public Launcher start() {
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        controller = Robolectric.buildActivity(HarrierGame.class).setup();
        game = controller.get();
        newContext();
        return this;
    }

    void newContext() {
        gl = new StandInGL();
        game.onSurfaceCreated(gl.gl, null);
        game.onSurfaceChanged(gl.gl, 480, 320);
    }

    public void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** The game's GLSurfaceView, its content view. */
    public View view() {
        return ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Draws n frames, paced at 60 a second of wall clock; the calls of the last one stay recorded. */
    public void frames(int n) throws InterruptedException {
        for (int i = 0; i < n; i++) {
            long next = System.nanoTime() + 1000000000L / 60;
            gl.calls.clear();
            game.onDrawFrame(gl.gl);
            frame++;
            long wait = next - System.nanoTime();
            if (wait > 0)
                Thread.sleep(wait / 1000000, (int) (wait % 1000000));
        }
    }

    public void pause() {
        controller.pause();
    }

    /** As on a device, the resumed activity gets a new GL context. */
    public void resume() {
        controller.resume();
        newContext();
    }

    public void run(String line) throws InterruptedException {
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "down": touch(MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
            case "move": touch(MotionEvent.ACTION_MOVE, Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
            case "up": touch(MotionEvent.ACTION_UP, Float.parseFloat(words[1]), Float.parseFloat(words[2])); break;
            case "frames": frames(Integer.parseInt(words[1])); break;
            case "pause": pause(); break;
            case "resume": resume(); break;
            default: throw new IllegalArgumentException("unknown script line: " + line);
        }
    }

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        String script = System.getProperty("touches");
        List<String> lines = script == null ? Collections.singletonList("frames 60") : Files.readAllLines(Paths.get(script));
        start();
        for (String line : lines) {
            if (line.isBlank() || line.startsWith("#"))
                continue;
            run(line);
            System.out.println(line + " -> frame " + frame + ", screen " + game.getCurrentScreen().getClass().getSimpleName()
                    + ", sprites " + gl.sprites() + ", textures " + gl.textures());
        }
    }
}
