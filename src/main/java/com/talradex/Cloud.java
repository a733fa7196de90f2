/*
 * A 14 by 2 cloud that drifts sideways at a third of accelX while flag is 0. It wraps to the far
 * side on passing x of ±40, whether or not it is moving.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Cloud extends DynamicGameObject {

    public static final float CLOUD_WIDTH = 14;
    public static final float CLOUD_HEIGHT = 2;
    float flag;


    public Cloud(float x, float y) {
        super(x, y, CLOUD_WIDTH, CLOUD_HEIGHT);
        // Replaced on the first update unless stopMovingCloude runs first.
        velocity.x = 1;

    }

    public void update(float deltaTime, float accelX) {
        if(flag == 0) {
            velocity.x = accelX / 3;
            position.x += velocity.x * deltaTime;
        }
        if (position.x > 40)
            position.x = -40;
        if (position.x < -40)
            position.x = 40;
    }
    public void stopMovingCloude() {
        flag=1;
    }
    public void startMovingCloude() {
        flag=0;
    }
}
