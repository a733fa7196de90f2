/*
 * Moves a silo at a third of accelX while flag is 0 and wraps x between -28.5 and 28.5. For
 * example, accelX 3 over deltaTime 0.5 moves it 0.5 units.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Silo extends DynamicGameObject {
    public static final float SILO_WIDTH = 6.0f;
    public static final float SILO_HEIGHT = 2.5f;
    /**
     * 0, the default, means moving; stopMoving sets 1 and startMoving restores 0.
     */
    float flag;


    public Silo(float x, float y) {

        super(x, y, SILO_WIDTH, SILO_HEIGHT);


    }

    public void update(float deltaTime, float accelX) {

        if (flag == 0f) {

            velocity.x = accelX / 3;

            position.add(velocity.x * deltaTime, velocity.y * deltaTime);

        }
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
