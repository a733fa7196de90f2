/*
 * A 12 by 3 distant mountain that drifts at a quarter of accelX, slower than Cloud's third, while
 * flag is 0. It wraps between x of -30 and 30; stopMoving and startMoving toggle the flag.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class FarMount extends DynamicGameObject {
    public static final float FAR_MOUNT_WIDTH = 12;
    public static final float FAR_MOUNT_HEIGHT = 3;
    float flag;
    float stateTime = 0f;

    public FarMount(float x, float y) {
        super(x, y, FAR_MOUNT_WIDTH, FAR_MOUNT_HEIGHT);
    }
    public void update(float deltaTime, float accelX) {
        if(flag == 0) {
            velocity.x = accelX / 4;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        }
        // Wrapping runs even while the mountain is stopped.
        if (position.x > 30)
            position.x = -30;
        if (position.x < -30)
            position.x = 30;
    }
    public void stopMoving() {
        flag=1;
    }
    public void startMoving() {
        flag=0;
    }
}
