/*
 * Shifts a smoke trail sideways by velX times deltaTime on each update and counts its age in
 * stateTime; velX 3 at deltaTime 0.5 moves it 1.5 units.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class MissileSmoke extends DynamicGameObject {
    public static final float MISSILE_SMOKE_WIDTH = 9.0f;
    public static final float MISSILE_SMOKE_HEIGHT = 1.0f;
    public static final float MISSILE_SMOKE_VANISH_TIME = 1f;
    float stateTime;

    public MissileSmoke(float x, float y) {
        super(x, y, MISSILE_SMOKE_WIDTH, MISSILE_SMOKE_HEIGHT);
    }

    public void update(float deltaTime, float velX) {
        position.x += velX * deltaTime;
        stateTime += deltaTime;
    }

}
