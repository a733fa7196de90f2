/*
 * Moves a player shot whose direction is fixed on its first update from the sign of accelX. After
 * that it flies straight and refreshes its bounds every frame.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class Missile extends DynamicGameObject {
    public static final float MISSILE_WIDTH = 1.0f;
    public static final float MISSILE_HEIGHT = 0.5f;
    static float SHOT_VELOCITY = 15;
    /**
     * 1 until the first update latches the direction; afterwards accelX is ignored.
     */
    int firstTime;

    public Missile(float x, float y) {
        super(x, y, MISSILE_WIDTH, MISSILE_HEIGHT);
        firstTime = 1;

    }

    public void update(float deltaTime, float accelX) {
        if (firstTime == 1) {
            // Direction is opposite the sign of accelX: accelX 0.5 gives -15, and -0.5 gives 15.
            // Within ±0.1 neither branch runs, so velocity.x keeps whatever it held.
            if (accelX > 0.1)
                velocity.x = -SHOT_VELOCITY;

            if (accelX < -0.1)
                velocity.x = SHOT_VELOCITY;

            firstTime = 0;
        }


        position.x += velocity.x * deltaTime;
        position.y += velocity.y * deltaTime;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);

    }
}
