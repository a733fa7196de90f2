/*
 * Maps a world position onto a small radar marker by dividing x by 30 and adding 6.2, and dividing
 * y by 5 and subtracting 1; world (30, 10) becomes (7.2, 1).
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

public class InvaderMissileRadar extends DynamicGameObject {
    public static final float RADAR_WIDTH = 0.3f;
    public static final float RADAR_HEIGHT = 0.3f;

    public InvaderMissileRadar(float x, float y) {
        super(x, y,RADAR_WIDTH,RADAR_HEIGHT);
    }

    public void update(float positionX, float positionY) {
        position.x = positionX/30 + 6.2f;
        position.y = positionY/5 - 1;
    }
}
