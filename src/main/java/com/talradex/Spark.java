package com.talradex;

import com.talradex.framework.DynamicGameObject;

/**
 * Moves a spark by adding accelX*deltaTime and wayY*deltaTime to its velocity before stepping
 * position with the new velocity. stateTime accumulates its age; for example, wayY 5 at deltaTime
 * 0.1 raises velocity.y by 0.5 per frame.
 */
public class Spark extends DynamicGameObject {
    public static final float SPARK_WIDTH = 3f;
    public static final float SPARK_HEIGHT = 3.0f;
    public static final float SPARK_VANISH_TIME = 0.7f;
    float stateTime;
    int wayY;

    public Spark(float x, float y, int wayPart) {
        super(x, y, SPARK_WIDTH, SPARK_HEIGHT);
        this.wayY = wayPart;
    }

    public void update(float deltaTime, float accelX) {
        velocity.add(accelX * deltaTime, wayY * deltaTime);
        position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        stateTime += deltaTime;
    }

}
