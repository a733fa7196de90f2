/*
 * Scrolls a background strip sideways at 1.7 times accelX while flag is 0. The field's default is
 * 0, so the strip moves from construction; stopMoving sets flag to 1 and freezes it, and
 * startMoving resumes.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Layer1 extends DynamicGameObject {
    public static final float LAYER1_WIDTH = 19.5f;
    public static final float LAYER1_HEIGHT = 0.2f;
    float stateTime = 0;
    float flag;

    public Layer1(float x, float y) {
        super(x, y, LAYER1_WIDTH, LAYER1_HEIGHT);
    }

    public void update(float deltaTime, float accelX) {

        if (flag == 0f) {

            velocity.x = 1.7f * accelX;

            position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        }

        // Wrapping runs whether or not the strip is moving; for example, x 28.6 becomes -28.5.
        if (position.x >  28.5f)
            position.x = -28.5f;
        if (position.x < -28.5f)
            position.x = 28.5f;

    }

    public void stopMoving() {
        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;
    }

}
