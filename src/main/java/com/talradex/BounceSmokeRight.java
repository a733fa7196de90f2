/*
 * A 10 by 12 smoke cloud: each update shifts it sideways at twice accelX, lifts it a steady 1.1
 * units per second and adds the elapsed time to stateTime, while accelY is ignored.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class BounceSmokeRight extends DynamicGameObject {
    public static final float BOUNCE_SMOKE_RIGHT_VANISH_TIME = 2.0f;
    public static final float BOUNCE_SMOKE_RIGHT_WIDTH = 10.0f;
    public static final float BOUNCE_SMOKE_RIGHT_HEIGHT = 12.0f;
    float stateTime;
    public BounceSmokeRight(float x, float y) {
        super(x, y, BOUNCE_SMOKE_RIGHT_WIDTH, BOUNCE_SMOKE_RIGHT_HEIGHT);
    }
    public void update(float deltaTime, float accelX, float accelY) {
        position.x += 2*accelX * deltaTime;
        position.y += 1.1f*deltaTime;
        stateTime += deltaTime;
    }


}
