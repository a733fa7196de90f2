/*
 * Picks the key frame for a time since the animation began. The elapsed time divided by
 * frameDuration, truncated, gives the frame index.
 */
package com.talradex.framework.gl;

public class Animation {
    final TextureRegion[] keyFrames;
    final float frameDuration;

    public Animation(float frameDuration, TextureRegion... keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    /** Mode 0 loops; any other mode stays on the last frame. */
    public TextureRegion getKeyFrame(float stateTime, int mode) {
        // With frameDuration 0.1 and stateTime 0.35 the index is 3. With three frames, mode 0
        // wraps it to 0, and any other mode holds frame 2.
        int frameNumber = (int) (stateTime / frameDuration);
        if (mode == 0)
            frameNumber = frameNumber % keyFrames.length;
        else
            frameNumber = Math.min(keyFrames.length - 1, frameNumber);
        return keyFrames[frameNumber];
    }
}
