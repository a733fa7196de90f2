package com.talradex;

import com.talradex.framework.DynamicGameObject;

/**
 * Moves a debris piece by stepwise integration. Velocity first gains accelX*deltaTime horizontally
 * and wayY*deltaTime vertically, then position moves by the new velocity. For example, wayY -10 at
 * deltaTime 0.1 lowers velocity.y by 1 each frame, and stateTime tracks the piece's age.
 */
public class Part extends DynamicGameObject {
    public static final float PART_WIDTH = 0.25f;
    public static final float PART_HEIGHT = 0.25f;
    public static final float PART_VANISH_TIME = 3f;
    float stateTime;
    int wayY;

    public Part(float x, float y, int wayPart) {
        super(x, y, PART_WIDTH, PART_HEIGHT);
        this.wayY = wayPart;
    }

    public void update(float deltaTime, float accelX) {
        velocity.add(accelX * deltaTime, wayY * deltaTime);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        stateTime += deltaTime;
    }

}
