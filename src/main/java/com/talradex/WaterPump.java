package com.talradex;

import com.talradex.framework.DynamicGameObject;

/**
 * Scrolls a water pump at 1.9 times accelX while flag is 0. Its wrap range is ±60, wider than the
 * ±28.5 used by the scenery classes, and stateTime advances on every update even when stopped.
 */
public class WaterPump extends DynamicGameObject {
    public static final float WATER_PUMP_WIDTH = 2.0f;
    public static final float WATER_PUMP_HEIGHT = 3.0f;

    float stateTime = 0;
    float flag;

    public WaterPump(float x, float y) {
        super(x, y, WATER_PUMP_WIDTH, WATER_PUMP_HEIGHT);
    }

    public void update(float deltaTime, float accelX) {

        if (flag == 0f) {

            velocity.x = 1.9f * accelX;

            position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        }

        // For example, x 60.2 jumps to -60 and x -61 jumps to 60.
        if (position.x >  60f)
            position.x = -60f;
        if (position.x < -60f)
            position.x = 60f;

        stateTime += deltaTime;
    }

    public void stopMoving() {
        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;
    }
}
