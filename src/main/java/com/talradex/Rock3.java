/*
 * Scrolls a larger rock at half of accelerationX while flag is 0, starting with the rock2 texture.
 * When it wraps from one ±28.5 edge to the other, randomTexture selects rock1..rock4 for values
 * 0..3. getTextureRegion returns whichever texture is current.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;
import com.talradex.framework.gl.TextureRegion;

public class Rock3 extends DynamicGameObject {
    public static final float ROCK3_WIDTH = 12.0f;
    public static final float ROCK3_HEIGHT = 1.2f;
    float stateTime = 0;
    float flag;

    TextureRegion textureRegion = Assets.rock2;

    public Rock3(float x, float y) {
        super(x, y, ROCK3_WIDTH, ROCK3_HEIGHT);
    }

    public void update(float deltaTime, float accelerationX, int randomTexture) {

        if (flag == 0f) {
            // For example, accelerationX 4 gives velocity 2, so at deltaTime 0.25 the rock moves
            // 0.5 units.
            velocity.x = accelerationX / 2;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        }
        // Wrapping ignores flag; x 29 becomes -28.5, and only on that frame is randomTexture
        // consulted, with values outside 0..3 keeping the texture.
        if (position.x > 28.5f) {
            position.x = -28.5f;

            if (randomTexture == 0)
                textureRegion = Assets.rock1;

            if (randomTexture == 1)
                textureRegion = Assets.rock2;

            if (randomTexture == 2)
                textureRegion = Assets.rock3;

            if (randomTexture == 3)
                textureRegion = Assets.rock4;

        }
        // Landing exactly on -28.5 from the right-edge branch does not satisfy this test, so a
        // texture is chosen at most once per call.
        if (position.x < -28.5) {
            position.x = 28.5f;

            if (randomTexture == 0)
                textureRegion = Assets.rock1;

            if (randomTexture == 1)
                textureRegion = Assets.rock2;

            if (randomTexture == 2)
                textureRegion = Assets.rock3;

            if (randomTexture == 3)
                textureRegion = Assets.rock4;
        }
    }

    public TextureRegion getTextureRegion() {
        return textureRegion;
    }

    /**
     * Sets flag to 1 so update skips the movement step, although wrapping and texture changes at
     * the edges still apply.
     */
    public void stopMoving() {
        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;

    }

}
