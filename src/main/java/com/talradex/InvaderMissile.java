/*
 * Moves an invader's shot horizontally, refreshing its bounds after each step, at 1.5 times
 * SHOT_VELOCITY (22.5 units per second) in the direction given by side.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class InvaderMissile  extends DynamicGameObject {
    public static final float MISSILE_WIDTH = 1.0f;
    public static final float MISSILE_HEIGHT = 0.5f;
    static float SHOT_VELOCITY = 15;


    public InvaderMissile(float x, float y) {
        super(x, y, MISSILE_WIDTH, MISSILE_HEIGHT);
    }

    /**
     * Side 0 flies left and 1 flies right; any other value keeps the current velocity.x.
     */
    public void update(float deltaTime, int side) {

        if (side == 0)
            this.velocity.x = -SHOT_VELOCITY;

        if (side == 1)
            this.velocity.x = SHOT_VELOCITY;


            position.x += velocity.x * 1.5f * deltaTime;
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

    }
}
