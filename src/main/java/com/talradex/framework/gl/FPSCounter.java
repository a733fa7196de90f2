/*
 * Counts calls to logFrame. Once a second has passed since the last log, it logs the count and
 * starts counting again from zero.
 */
package com.talradex.framework.gl;

import android.util.Log;

/** Logs how many frames each second drew. */
public class FPSCounter {
    long startTime = System.nanoTime();
    int frames = 0;

    public void logFrame() {
        frames++;
        if (System.nanoTime() - startTime >= 1000000000) {
            Log.d("FPSCounter", "fps: " + frames);
            frames = 0;
            startTime = System.nanoTime();
        }
    }
}
