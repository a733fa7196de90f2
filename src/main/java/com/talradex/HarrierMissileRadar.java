/*
 * Places a 0.3 by 0.3 radar blip by scaling the Harrier's world position: x/30 + 6.2 and y/5 - 1,
 * so (0, 8) maps to (6.2, 0.6).
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class HarrierMissileRadar extends DynamicGameObject {

    public static final float RADAR_WIDTH = 0.30f;
    public static final float RADAR_HEIGHT = 0.30f;

    public HarrierMissileRadar(float x, float y) {
        super(x, y, RADAR_WIDTH, RADAR_HEIGHT);
    }

    public void update(float harrierPositionX, float harrierPositionY) {
        position.x = harrierPositionX/30+6.2f;
        position.y = harrierPositionY/5-1;
    }
}
