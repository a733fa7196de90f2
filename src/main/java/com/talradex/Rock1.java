/*
 * Scrolls a rock at 1.5 times accelerationX while flag is 0, starting with the rock1 texture. Each
 * time it wraps past ±28.5 to the opposite edge, it takes the texture chosen by randomTexture,
 * with 0..3 mapping to rock1..rock4. getTextureRegion returns the current choice, and stopMoving
 * and startMoving toggle flag between 1 and 0.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;
import com.talradex.framework.gl.TextureRegion;

public class Rock1 extends DynamicGameObject {
    public static final float ROCK1_WIDTH = 9.0f;
    public static final float ROCK1_HEIGHT = 0.8f;
    float stateTime = 0;
    float flag;

    /**
     * Starts as rock1 so a texture is set before any wrap happens.
     */
    TextureRegion textureRegion = Assets.rock1;

    public Rock1(float x, float y) {
        super(x, y, ROCK1_WIDTH, ROCK1_HEIGHT);

    }

    /**
     * randomTexture is read only on a wrap frame; values outside 0..3 keep the current texture.
     */
    public void update(float deltaTime, float accelerationX, int randomTexture) {

        if (flag == 0f) {
            velocity.x = 1.5f * accelerationX;
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
        }
        // Right edge: x above 28.5 moves to -28.5, for example 28.7 becomes -28.5, and the texture
        // is chosen again.
        if (position.x > 28.5) {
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
        // Mirrors the right edge. After that branch sets x to -28.5, which is not below -28.5, the
        // two branches never both fire in one call.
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
     * Freezes movement only; a frozen rock beyond ±28.5 still wraps and changes texture.
     */
    public void stopMoving() {
        flag = 1f;

    }

    public void startMoving() {
        flag = 0f;
    }

}
