/*
 * Moves one invader through three states set by the constructor, falling() and exploding(). In
 * ALIVE it drifts sideways at the shared speed vel, with y held in 4..11 and x wrapping at ±190.
 * In FALL it drops at 3 units per second. In EXPLODING it moves by the passed value and rerolls
 * invaderRandomLives each frame. Nothing shown returns an invader to ALIVE after the constructor.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

import java.util.Random;

public class Invader extends DynamicGameObject {
    public static final float INVADER_WIDTH = 1.0f;
    public static final float INVADER_HEIGHT = 0.6f;
    public static final int ALIVE = 0;
    public static final int FALL = 1;
    public static final int EXPLODING = 2;
    static float INVADER_EXPLOSION_TIME = 3f;
    int state;
    static float vel = 1f;
    static float positionX;
    /**
     * sideI and vel are static, so every Invader shares them. Each constructor overwrites sideI,
     * and setInvaderVelocity changes the speed of all invaders at once. Each invader keeps its
     * own side in sideInvader.
     */
    static int sideI;
    public static final int INVADERL_SIDE = 0;
    public static final int INVADERR_SIDE = 1;
    int sideInvader;
    /**
     * Accumulates in every state; only exploding() resets it, so after that call it measures time
     * since the explosion began.
     */
    float stateTime;
    int invaderRandomLives;
    Random random;


    public Invader(float x, float y, int side) {
        super(x, y, INVADER_WIDTH, INVADER_HEIGHT);
        sideI = side;
        sideInvader = side;
        invaderRandomLives = 4;
        random = new Random();

        state = ALIVE;
    }

    public void update(float deltaTime, float accelY) {
        if (state == ALIVE) {
            // Alive invaders copy their x into the shared static field every frame.
            positionX = position.x;

            velocity.x = vel;

            // The clamps run before this frame's step, so y is brought back into 4..11 on the
            // following update rather than this one.
            if (position.y > 11)
                position.y = 11;

            if (position.y < 4)
                position.y = 4;

            // The track is 380 units wide; for example, x 190.5 jumps to -190.
            if (position.x > 190)
                position.x = -190;

            if (position.x < -190)
                position.x = 190;

            position.x += velocity.x * deltaTime;
            position.y += velocity.y * deltaTime;
            // Lower-left corner is the centre minus half the size; for example, centre (5, 8)
            // gives (4.5, 7.7).
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        }

        if (state == FALL) {
            // velocity.x keeps its last ALIVE value, so a falling invader keeps drifting sideways
            // while it drops.
            velocity.y = -3f;

            if (position.y < 1)
                position.y = 1;

            position.x += velocity.x * deltaTime;
            position.y += velocity.y * deltaTime;
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        }

        if (state == EXPLODING) {
            // accelY is used directly as horizontal speed, and bounds are not refreshed in this
            // state.
            velocity.x = accelY;
            position.x += velocity.x * deltaTime;

            // nextInt(10) yields 0..9: 0-2 give 2 lives, 3-5 give 1, 6-8 give 3, and 9 leaves the
            // previous count.
            int i = random.nextInt(10);

            if (i < 3)
                invaderRandomLives = 2;

            if (i >= 3 && i < 6)
                invaderRandomLives = 1;

            if (i >= 6 && i < 9)
                invaderRandomLives = 3;
        }

        stateTime += deltaTime;
    }

    /**
     * Changes vel, which every ALIVE invader copies into velocity.x on its next update.
     */
    static void setInvaderVelocity(float sVel) {
        Invader.vel = sVel;
    }

    /**
     * Returns the side of the most recently constructed invader.
     */
    static int getInvaderSide() {
        return sideI;
    }

    int getInvSide() {
        return sideInvader;
    }

    public void falling() {
        state = FALL;
    }

    public void exploding() {
        state = EXPLODING;
        stateTime = 0;
    }

}
