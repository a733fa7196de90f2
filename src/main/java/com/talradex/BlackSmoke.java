/*
 * A 4 by 4 smoke puff: each update adds accelX sideways and the integer wayY vertically to its
 * velocity, moves by that velocity and adds the elapsed time to stateTime.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class BlackSmoke extends DynamicGameObject {
    public static final float BLACK_SMOKE_VANISH_TIME = 1.5f;
    public static final float BLACK_SMOKE_WIDTH = 4.0f;
    public static final float BLACK_SMOKE_HEIGHT = 4.0f;
    float stateTime;
    /**
     * Vertical acceleration per second, fixed at construction; its sign sets whether the puff
     * climbs or sinks.
     */
    int wayY;
    public BlackSmoke(float x, float y, int wayY) {
        super(x, y, BLACK_SMOKE_WIDTH, BLACK_SMOKE_HEIGHT);
        this.wayY = wayY;
    }

    public void update(float deltaTime, float accelX) {
        velocity.add(accelX * deltaTime, wayY * deltaTime);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        stateTime += deltaTime;
    }


}
