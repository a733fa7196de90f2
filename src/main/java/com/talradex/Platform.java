/*
 * Scrolls a platform at twice accelerationX while flag is 0 and wraps its x between -240 and 240.
 * Its bounds are refreshed on every update.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Platform extends DynamicGameObject {
    public static final float PLATFORM_WIDTH = 1.2f;
    public static final float PLATFORM_HEIGHT = 4.0f;


    float stateTime = 0;
    float flag;

    public Platform(float x, float y) {
        super(x, y, PLATFORM_WIDTH, PLATFORM_HEIGHT);
    }

    /**
     * flag 0 means moving.
     */
    public void update(float deltaTime, float accelerationX) {

        if (flag == 0f) {

            // For example, accelerationX 1.5 gives velocity 3, which at deltaTime 0.1 moves the
            // platform 0.3 units.
            velocity.x = accelerationX * 2;

            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        }
        // Bounds follow position even when stopped. Because the wrap runs after this line, on a
        // wrap frame the bounds still hold the pre-wrap x until the next update.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);


        if (position.x > 240)
            position.x = -240;

        if (position.x < -240)
            position.x = 240;
    }

    public void stopMoving() {

        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;
    }

}
