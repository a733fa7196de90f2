/*
 * Drifts a smoke puff sideways by velX times deltaTime on each update and adds deltaTime to
 * stateTime, which starts at zero. Its bounds stay where the constructor placed them.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class InvaderSmoke extends DynamicGameObject {
    public static final float INVADER_SMOKE_WIDTH = 5.0f;
    public static final float INVADER_SMOKE_HEIGHT = 1.3f;
    public static final float INVADER_SMOKE_VANISH_TIME = 4f;
    float stateTime;

    public InvaderSmoke(float x, float y) {
        super(x, y, INVADER_SMOKE_WIDTH, INVADER_SMOKE_HEIGHT);
    }

    public void update(float deltaTime, float velX, float velY) {
        position.x += velX * deltaTime;
        stateTime += deltaTime;
    }

}
