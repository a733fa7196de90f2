/*
 * Pushes a smoke cloud sideways at accelX itself, with no scaling, on each update while stateTime
 * counts its age. Its bounds are not moved.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Smoke extends DynamicGameObject {
    public static final float SMOKE_WIDTH = 3.0f;
    public static final float SMOKE_HEIGHT = 1.6f;
    public static final float SMOKE_VANISH_TIME = 4f;
    float stateTime;

    public Smoke(float x, float y) {
        super(x, y, SMOKE_WIDTH, SMOKE_HEIGHT);
    }

    public void update(float deltaTime, float accelX) {
        position.x += accelX * deltaTime;
        stateTime += deltaTime;
    }

}
