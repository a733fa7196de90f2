/*
 * A fixed 16 by 4 backdrop: update only recentres its bounds on the current position and ignores
 * time and acceleration.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Background11 extends DynamicGameObject {
    public static final float BACKGROUND_HEIGHT = 4;
    public static final float BACKGROUND_WIDTH = 16;

    public Background11(float x, float y) {
        super(x, y, BACKGROUND_WIDTH, BACKGROUND_HEIGHT);
    }

    public void update(float deltaTime, float accelX) {
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
    }
}
