/*
 * Moves a tall smoke column. In its starting DOWN state it sinks at 5 units per second and drifts
 * sideways at twice accelX, with its bounds kept in step. setDirection switches it to UP, after
 * which position stays fixed and only stateTime keeps advancing.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class VerticalSmoke extends DynamicGameObject {
    public static final float SMOKE_WIDTH = 3.0f;
    public static final float SMOKE_HEIGHT = 12f;
    public static final float SMOKE_VANISH_TIME = 1.5f;
    public static final int UP = 1;
    public static final int DOWN = 0;

    float stateTime = 0;
    int state;

    public VerticalSmoke(float x, float y) {
        super(x, y, SMOKE_WIDTH, SMOKE_HEIGHT);
        state = DOWN;
    }

    public void update(float deltaTime, float accelX) {

        if (state == DOWN) {
            // For example, accelX 1 at deltaTime 0.2 moves x by 0.4 and y by -1.
            position.x += 2.0f * accelX * deltaTime;
            position.y += -5.0f * deltaTime;
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        }
        stateTime += deltaTime;
    }

    public void setDirection() {
        state = UP;
    }
}
