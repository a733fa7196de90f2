package com.talradex;

import com.talradex.framework.DynamicGameObject;

/**
 * Moves this object at accelerationX divided by 1.5 while flag is 0; for example, 3 gives velocity
 * 2, and 0.1 seconds moves it 0.2 units. Its x wraps at ±28.5 even when stopped.
 */
public class Three extends DynamicGameObject {
    public static final float THREE_WIDTH = 3.6f;
    public static final float THREE_HEIGHT = 2f;
    float stateTime = 0;
    float flag;


    public Three(float x, float y) {
        super(x, y, THREE_WIDTH, THREE_HEIGHT);

    }

    public void update(float deltaTime, float accelerationX) {

        if (flag == 0f) {
            velocity.x = accelerationX / 1.5f;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        }

        // The wrap sits outside the flag check, so a stopped object placed beyond ±28.5 is still
        // moved to the opposite edge.
        if (position.x > 28.5)
            position.x = -28.5f;

        if (position.x < -28.5)
            position.x = 28.5f;
    }

    public void stopMoving() {
        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;
    }

}
