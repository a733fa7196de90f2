/*
 * The in-game screen is a state machine over ready, running, paused and game over. Each frame
 * update reads touch input for the current state. While running it turns held pad buttons into a
 * throttle x and a climb y, picks a Harrier animation code and passes both to World.update along
 * with the screen itself. present draws the world first, then switches to the 480 by 320 guiCam to
 * overlay the buttons, banners and gauges for the same state. The two halves share state,
 * throttle, window and the animation flags through fields.
 */
package com.talradex;

import com.talradex.framework.Game;
import com.talradex.framework.Input.TouchEvent;
import com.talradex.framework.gl.Camera2D;
import com.talradex.framework.gl.FPSCounter;
import com.talradex.framework.gl.SpriteBatcher;
import com.talradex.framework.impl.GLScreen;
import com.talradex.framework.math.OverlapTester;
import com.talradex.framework.math.Rectangle;
import com.talradex.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen extends GLScreen {
    static final int GAME_RUNNING = 0;
    static final int GAME_PAUSED = 1;
    static final int GAME_OVER = 2;
    /**
     * GAME_READY is the starting state; the numeric values only need to be distinct for the
     * switches.
     */
    static final int GAME_READY = 4;

    int stateHarrier = 0;
    int window = 0;
    int enableiSensitive = 0;
    int state = GAME_READY;
    Camera2D guiCam;
    Vector2 touchPoint;
    SpriteBatcher batcher;
    World world;
    WorldRenderer renderer;
    FPSCounter fpsCounter;
    /**
     * Throttle, starting at 21 and clamped to ±150; held left and right pads change it by 1 per
     * frame, and its sign picks the heading.
     */
    float x = 21;
    float volume=0.11f;
    /**
     * Climb input, an integer clamped to ±30 by held up and down pads.
     */
    int y=0;
    /**
     * flag1, flag2, flag4 and flag5 let each turn animation code fire once as x crosses into its
     * band, then re-arm one another.
     */
    int flag2=1;
    int flag1=1;
    int flag4=0;
    int flag5=1;
    int flag3=1;
    long lastTime = System.currentTimeMillis();
    /**
     * Button areas in guiCam space, into which touches are mapped before every hit test.
     */
    Rectangle downBounds = new Rectangle(42, 0, 30, 30);
    Rectangle upBounds = new Rectangle(42, 55, 30, 30);
    Rectangle leftBounds = new Rectangle(4, 25, 30, 30);
    Rectangle rightBounds = new Rectangle(80, 25, 30, 30);
    Rectangle fireBounds = new Rectangle(415, 20, 40, 40);
    Rectangle pauseBounds = new Rectangle(392, 230, 64, 64);
    Rectangle resumeBounds = new Rectangle(140, 170, 190, 50);
    Rectangle quitBounds = new Rectangle(140, 110, 190, 50);
    Rectangle windowsBounds = new Rectangle(140,10, 250, 80);
    int lastStateHarrier;
    int firstTime;

    public GameScreen(Game game) {
        super(game);
        guiCam = new Camera2D(glGraphics, 480, 320);
        touchPoint = new Vector2();
        batcher = new SpriteBatcher(glGraphics, 100);
        world = new World();
        renderer = new WorldRenderer(glGraphics, batcher, world);
        fpsCounter = new FPSCounter();
        flag2=1;
        flag5=1;
        flag3=1;
    }

    @Override
    public void update(float deltaTime) {
        switch (state) {
            case GAME_READY:
                updateReady();
                break;
            case GAME_RUNNING:
                updateRunning(deltaTime);
                break;
            case GAME_PAUSED:
                updatePaused();
                break;
            case GAME_OVER:
                updateGameOver();
                break;
        }
    }

    private void updateGameOver() {
        Assets.jetengine10.pause();
        Assets.jetengine12.pause();
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            if (event.type == TouchEvent.TOUCH_UP) {
                game.setScreen(new MainMenuScreen(game));
            }
        }
    }

    private void updateReady() {
        // Any touch event at all, down or up, leaves the ready state.
        if (game.getInput().getTouchEvents().size() > 0)
            state = GAME_RUNNING;
        // Toggles enableiSensitive between 0 and 1 each second, so presentReady blinks the
        // sensitive sprite on and off.
        if(System.currentTimeMillis()-lastTime>1*1000)
        {
            enableiSensitive = enableiSensitive+1;
            if(enableiSensitive >1)
                enableiSensitive =0;
            lastTime = System.currentTimeMillis();
        }
    }

    private void updatePaused() {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // Only releases count, so a press that slides off a button does nothing.
            if (event.type != TouchEvent.TOUCH_UP)
                continue;
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if (OverlapTester.pointInRectangle(resumeBounds, touchPoint)) {
                Assets.clickSound.play(0.5f);
                state = GAME_RUNNING;
                // Returning ends the loop, so later events in this batch are not tested once the
                // state or screen has changed.
                return;
            }
            if (OverlapTester.pointInRectangle(quitBounds, touchPoint)) {
                Assets.clickSound.play(0.5f);
                game.setScreen(new MainMenuScreen(game));
                return;
            }
        }
    }
    private void updateRunning(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            // Releases handle the HUD buttons; presses, below, handle tilts.
            if (event.type == TouchEvent.TOUCH_UP)
            {
                    if (OverlapTester.pointInRectangle(windowsBounds, touchPoint)) {
                        window++;
                        if (window > 1)
                            window = 0;
                        Assets.clickSound.play(0.5f);
                        // Returning here also skips this frame's world update and Harrier-lives
                        // check, as does the pause button below.
                        return;
                    }
                if (OverlapTester.pointInRectangle(pauseBounds, touchPoint)) {

                    Assets.jetengine10.pause();
                    Assets.jetengine12.pause();
                    state = GAME_PAUSED;
                    return;
                }
                if (OverlapTester.pointInRectangle(fireBounds, touchPoint)) {
                    // Firing needs |x| above 3 and fewer than 30 missiles in the world; for
                    // example, x of 2 ignores the fire button.
                    if (x > 3 || x < -3) {
                        if(world.numberHarrierMissile<30) {
                            Assets.missileSound.play(0.5f);
                            world.harrierShooting();
                        }
                    }
                }
            }


            if (event.type == TouchEvent.TOUCH_DOWN)
            {
                // Tilts need throttle at an extreme, |x| at least 100.
                if (OverlapTester.pointInRectangle(upBounds, touchPoint))   //upBounds
                {
                    if (x >= 100) { //upper left
                        stateHarrier = Harrier.TILT_LEFT_UP;
                    }
                }
                if (OverlapTester.pointInRectangle(downBounds, touchPoint))   //downBounds
                {
                    if (x >= 100) { //down left
                        stateHarrier = Harrier.TILT_LEFT_DOWN;
                    }
                }
                if (OverlapTester.pointInRectangle(upBounds, touchPoint))   //upBounds
                {
                    if (x <= -100) { //upper right
                        stateHarrier = Harrier.TILT_RIGHT_UP;
                    }
                }
                if (OverlapTester.pointInRectangle(downBounds, touchPoint))   //downBounds
                {
                    if (x <= -100) { //down right
                        stateHarrier = Harrier.TILT_RIGHT_DOWN;
                    }
                }
            }
        }
        // Example from the start, with x at 21: lowering x to 2 selects HARRIER_RIGHT_90 and arms
        // flag4, so raising it past 3 again selects HARRIER_LEFT_90 and re-arms flag2.
        if (x < 3 && x > 0 && flag2 == 1) {
            stateHarrier = Harrier.HARRIER_RIGHT_90;
            flag1 = 0;
            flag2 = 0;
            flag4 = 1;
        }
        if (x > -3 && flag1 == 1 && x < 0) {
            flag1 = 0;
            flag2 = 0;
            flag5 = 1;
            stateHarrier = Harrier.HARRIER_LEFT_180;
        }
        if (x < -3 && x > -50 && flag5 == 1) {
            flag5 = 0;
            flag1 = 1;
            stateHarrier = Harrier.HARRIER_RIGHT_180;
        }
        if (x > 3 && x < 50 && flag4 == 1) {
            flag2 = 1;
            flag4 = 0;
            stateHarrier = Harrier.HARRIER_LEFT_90;
        }
        // Steady flight codes: HARRIER_LEFT for x in (50,100) and HARRIER_RIGHT for (-100,-50).
        // Beyond ±100 the tilt codes from touches stay.
        if (x > 50 && x < 100) {
            stateHarrier = Harrier.HARRIER_LEFT;
        }
        if (x > -100 && x < -50) {
            stateHarrier = Harrier.HARRIER_RIGHT;
        }
        // World receives the screen itself, which exposes setStopX and setX to it.
        lastStateHarrier=stateHarrier;
        world.update(deltaTime, calculateInputAccelerationX(), calculateInputAccelerationY(), lastStateHarrier, this);
        // Harrier keeps the lives count in a static field, so the check needs no instance; the
        // game ends once it reaches 0.
        if(Harrier.getHarrierLives()==0)
            state=GAME_OVER;
    }

    /**
     * Returns the horizontal acceleration as x/25, so it ranges from -6 to 6. While flag3 is 1 it
     * first steps x from the held pad and sets the engine volume from |x|; otherwise x stays
     * frozen but is still returned.
     */
    private float calculateInputAccelerationX() {
        if(flag3==1) {
            // Only pointer 0 is read, so a second finger has no effect.
            for (int i = 0; i < 1; i++) {
                if (game.getInput().isTouchDown(i)) {
                    guiCam.touchToWorld(touchPoint.set(game.getInput().getTouchX(i), game.getInput().getTouchY(i)));

                    if (OverlapTester.pointInRectangle(rightBounds, touchPoint))
                        x -= 1;
                    if (OverlapTester.pointInRectangle(leftBounds, touchPoint))
                        x += 1;
                }
                if (x > 150)
                    x = 150;
                if (x < -150)
                    x = -150;
                if (x == 0) {
                    Assets.jetengine10.setVolume(0.10f);
                    Assets.jetengine12.setVolume(0.10f);

                }
                if (x > 0) {
                    // Volume rises linearly with throttle; for example, x of 75 gives 75/150 +
                    // 0.01 = 0.51.
                    volume = (x / 150.0f) + 0.01f;
                    Assets.jetengine10.play();
                    Assets.jetengine12.play();
                    Assets.jetengine10.setVolume(volume);
                    Assets.jetengine12.setVolume(volume);
                }
                if (x < 0) {
                    volume = ((x / 150.0f) * -1.0f) + 0.01f;
                    Assets.jetengine10.play();
                    Assets.jetengine12.play();
                    Assets.jetengine10.setVolume(volume);
                    Assets.jetengine12.setVolume(volume);
                }
            }
        }


        // With x at 21 this gives 0.84.
        return x / 25;
    }

    /**
     * Overwrites the throttle directly, which restarts the turn-flag logic from that value on the
     * next frame.
     */
    public void setStopX(int x) {
        this.x = x;
    }

    /**
     * Stores flag3; any value other than 1 freezes the pad and volume handling in
     * calculateInputAccelerationX.
     */
    public void setX(int flag) {
        flag3 = flag;
    }



    /**
     * Steps y from the held up or down pad on pointer 0 and returns y/10 using integer division,
     * so the result is a whole number from -3 to 3; for example, y of 25 gives 2.
     */
    private float calculateInputAccelerationY() {
        for (int i = 0; i < 1; i++) {
            if (game.getInput().isTouchDown(i)) {
                guiCam.touchToWorld(touchPoint.set(game.getInput()
                        .getTouchX(i), game.getInput().getTouchY(i)));
                if (OverlapTester.pointInRectangle(upBounds, touchPoint))
                    y++;
                if (OverlapTester.pointInRectangle(downBounds, touchPoint))
                    y--;
            }
            if (y > 30)
                y = 30;
            if (y < -30)
                y = -30;
        }
        return y / 10;
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        // The world is drawn first, with its own camera, and window passed on; guiCam is set
        // afterwards so the HUD draws on top in screen coordinates.
        renderer.render(deltaTime, window);

        guiCam.setViewportAndMatrices();

        switch (state) {
            case GAME_READY:
                presentReady();
                break;
            case GAME_RUNNING:
                presentRunning();
                break;
            case GAME_PAUSED:
                presentPaused();
                break;
            case GAME_OVER:
                presentGameOver();
                break;

        }
        // Blending is switched off after the HUD and enabled again at the start of the next frame.
        gl.glDisable(GL10.GL_BLEND);
        fpsCounter.logFrame();
    }

    private void presentReady() {
        batcher.beginBatch(Assets.items);
        if(enableiSensitive ==0)
            batcher.drawSprite(260, 50, 150, 25, Assets.sensitive);
        batcher.drawSprite(440, 265, 128, 64, Assets.pauseButton);
        batcher.drawSprite(240, 160, 250, 125, Assets.ready);
        batcher.endBatch();
    }

    private void presentGameOver() {
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(240, 190, 180, 100, Assets.gameover);
        batcher.endBatch();

    }

    private void presentPaused() {
        batcher.beginBatch(Assets.items);
        // The window toggle reveals three gauge arrows whose angle argument is derived from live
        // values. The throttle gauge gives -200 at |x| of 150. The height gauge gives 10 at y 2
        // and -260 at y 11. The time gauge gives -180 at the start of a life, with 360 seconds
        // left, and 0 when the time runs out.
        if(window==1){
            batcher.drawSprite(173, 50, 32, 40,
                    (-2 * Math.abs(x)) / 1.5f, Assets.arrow);
            batcher.drawSprite(267, 50, 32, 40,
                    -30*world.harrier.position.y+70,
                    Assets.arrow);
            batcher.drawSprite(332, 50, 32, 40,
                    (-(world.harrier.harrierTotalTime -Harrier.getHarrierTime())/2.0f),
                    Assets.arrow);
        }
        batcher.drawSprite(240, 200, 180, 100, Assets.resume);
        batcher.drawSprite(240, 140, 180, 100, Assets.quit);
        batcher.endBatch();

    }

    private void presentRunning() {
        batcher.beginBatch(Assets.items);
        // Same gauges as in presentPaused, computed each frame from the same values.
        if(window==1){
            batcher.drawSprite(173, 50, 32, 40,
                    (-2 * Math.abs(x)) / 1.5f, Assets.arrow);
            batcher.drawSprite(267, 50, 32, 40,
                    -30*world.harrier.position.y+70,
                    Assets.arrow);
            batcher.drawSprite(332, 50, 32, 40,
                    (-(world.harrier.harrierTotalTime -Harrier.getHarrierTime())/2.0f),
                    Assets.arrow);
        }
        batcher.drawSprite(440, 265, 128, 64, Assets.pauseButton);
        batcher.endBatch();

    }

    @Override
    public void pause() {
        // Sets the paused state only; the engine sounds are left as they are, unlike with the
        // in-game pause button.
        state = GAME_PAUSED;
    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {

    }
}
