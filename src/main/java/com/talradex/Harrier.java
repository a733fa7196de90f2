/*
 * A Harrier jet whose life cycle is kept in stanje: LIVE, EXPLODING or FALL. While LIVE, each
 * update climbs or sinks by accelY within y of 2 to 11. It counts wall-clock seconds and switches
 * to FALL once the count passes harrierTotalTime. explosion() starts a 4-second EXPLODING phase,
 * after which update costs a life and respawns. The animation code from GameScreen is kept in
 * state, and stateTime resets whenever it changes. Static copies of position, time and lives let
 * other classes read the latest values without a reference.
 */
package com.talradex;

import com.talradex.framework.DynamicGameObject;

import java.util.Random;

public class Harrier extends DynamicGameObject {
    /**
     * LIVE, EXPLODING and FALL are values for stanje; the tilt and direction constants are
     * animation codes stored in state.
     */
    public static final int LIVE = 10;
    public static final int EXPLODING = 9;
    public static final int TILT_LEFT_DOWN = 7;
    public static final int TILT_LEFT_UP = 6;
    public static final int TILT_RIGHT_DOWN = 9;
    public static final int TILT_RIGHT_UP = 8;
    public static final int LANDING_HARRIER = 10;
    public static final int FALL = 11;
    public static final float HARRIER_WIDTH = 1;
    public static final float HARRIER_HEIGHT = 0.6f;
    static float HARRIER_EXPLOSION_TIME = 4;
    public static final int HARRIER_LEFT = 0;
    public static final int HARRIER_RIGHT = 1;
    public static final int HARRIER_RIGHT_90 = 2;
    public static final int HARRIER_RIGHT_180 = 3;
    public static final int HARRIER_LEFT_90 = 4;
    public static final int HARRIER_LEFT_180 = 5;
    public static final int HARRIERL_SIDE = 0;
    public static final int HARRIERR_SIDE = 1;

    int oldState;
    int state;
    float stateTime=0.0f;
    /**
     * These statics are overwritten by whichever instance updated last.
     */
    static int state1;
    int harrierRandomLives = 3;
    int stanje = LIVE;
    static int liveshelp;
    int lives = 3;
    int flag1 = 1;
    int flag2 = 1;
    float harrierTotalTime;
    long lifeTime;
    static int harrierTime;
    static float positionX;
    static float positionY;
    static float fallPositionY;

    Random random;

    public Harrier(float x, float y) {
        super(x, y, HARRIER_WIDTH, HARRIER_HEIGHT);
        harrierTime=0;
        lifeTime = System.currentTimeMillis();
        random = new Random();
        harrierTotalTime=360;
    }

    public void update(float deltaTime, float accelX,  float accelY, int state) {
        // Only the LIVE branch moves the jet under player input and advances the life timer.
        if(stanje==LIVE) {
            positionX=position.x;
            positionY=position.y;
            velocity.y = accelY;
            state1=stanje;
            this.state=state;
            if (position.y > 11)
                position.y = 11;
            if (position.y < 2)
                position.y = 2;
            if (position.y > 2)
                flag1 = 1;
            if(this.state!=oldState)
            {
                stateTime=0.0f;
                oldState=this.state;
            }
            // flag2 makes the timeout switch to FALL only once per life; it is set again on
            // respawn.
            if (harrierTime > harrierTotalTime && flag2 == 1) {
                stanje = FALL;
                flag2 = 0;
            }
            // Counts whole seconds of real time, not game time, so frames where update is not
            // called still count.
            if(System.currentTimeMillis()-lifeTime>1*1000)
            {
                lifeTime = System.currentTimeMillis();
                harrierTime=harrierTime+1;
            }
        position.y += velocity.y * deltaTime;
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        }
        // stateTime was zeroed by explosion(), so this fires 4 seconds of updates later.
        if (stanje== EXPLODING)
            if (stateTime >= HARRIER_EXPLOSION_TIME)
            {
                lives = lives - 1;
                stateTime = 0.0f;
                stanje = LIVE;
                position.y = 8;
                harrierTime = 0;
                // A draw of 0 to 2 gives 2, 3 to 5 gives 1, 6 to 8 gives 3, and 9 keeps the
                // previous value.
                int nextRandom = random.nextInt(10);
                if(nextRandom < 3)
                    harrierRandomLives=2;
                if(nextRandom >= 3 && nextRandom < 6)
                    harrierRandomLives=1;
                if(nextRandom >= 6 && nextRandom < 9)
                    harrierRandomLives=3;
                flag2 = 1;
            }
        if(stanje == FALL){
            this.state=state;
            if(this.state!=oldState)
            {
                stateTime=0.0f;
                oldState=this.state;
            }
            // Falling ignores input and sinks 2 units per second with no floor; fallPositionY
            // exposes the height.
            velocity.y = -2;
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
            position.y += velocity.y * deltaTime;
            fallPositionY = position.y;
        }
        // GameScreen ends the game when this static copy reaches 0.
        liveshelp=lives;
        stateTime += deltaTime;
    }

    /**
     * Subtracts seconds from the shared counter, which delays the timeout; for example, 300 with
     * an argument of 60 becomes 240.
     */
    static void setHarrierTime(int harrierTime1) {
        harrierTime = harrierTime - harrierTime1;

    }
    static int getHarrierTime() {
        return harrierTime;
    }
    static float getHarrierX()
    {
        return positionX;
    }
    static float getHarrierY()
    {
        return positionY;
    }
    static int getHarrierLives() {
        return liveshelp;
    }
    public void explosion() {
        stanje= EXPLODING;
        stateTime = 0.0f;
        flag1 = 0;
    }
    public void fall() {
        stanje = FALL;
    }
}
