/*
 * Runs the title screen. Each update looks through the touch events since the last frame for a
 * release, maps it from view pixels into guiCam's 480x320 world with touchToWorld, and, if it
 * falls in startBounds, plays the click and gives the game a new GameScreen. present draws the
 * background from the land atlas and then the start sprite from the items texture with alpha
 * blending, one batch each. The batcher is built for one sprite, and each batch holds only one.
 */
package com.talradex;

import com.talradex.framework.Game;
import com.talradex.framework.Input.TouchEvent;
import com.talradex.framework.gl.Camera2D;
import com.talradex.framework.gl.SpriteBatcher;
import com.talradex.framework.impl.GLScreen;
import com.talradex.framework.math.OverlapTester;
import com.talradex.framework.math.Rectangle;
import com.talradex.framework.math.Vector2;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * The first screen: the full-screen background and the start button, in guiCam's 480x320 space.
 * A release on the button starts a game.
 */
public class MainMenuScreen extends GLScreen {
    Camera2D guiCam;
    SpriteBatcher batcher;
    Vector2 touchPoint;
    /**
     * Spans x 140 to 330 and y 135 to 185. The drawn start sprite, 180 by 100 centred on (240,
     * 160), covers x 150 to 330 and y 110 to 210.
     */
    Rectangle startBounds = new Rectangle(140, 135, 190, 50);

    public MainMenuScreen(Game game) {
        super(game);
        guiCam = new Camera2D(glGraphics, 480, 320);
        batcher = new SpriteBatcher(glGraphics, 1);
        touchPoint = new Vector2();
    }

    @Override
    public void update(float deltaTime) {
        List<TouchEvent> touchEvents = game.getInput().getTouchEvents();
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            TouchEvent event = touchEvents.get(i);
            // Only releases count, so where the finger first went down does not matter.
            if (event.type != TouchEvent.TOUCH_UP)
                continue;
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if (OverlapTester.pointInRectangle(startBounds, touchPoint)) {
                Assets.clickSound.play(0.5f);
                game.setScreen(new GameScreen(game));
                // Returns at once because the old screen has just been disposed. The events left
                // in this list were already taken from the input, so they are not seen again.
                return;
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        batcher.beginBatch(Assets.landAtlas);
        batcher.drawSprite(240, 160, 480, 320, Assets.baseScreen);
        batcher.endBatch();
        // Blending is turned on only around the start sprite, so the background is drawn opaque
        // and blending is left off afterwards.
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        batcher.beginBatch(Assets.items);
        batcher.drawSprite(240, 160, 180, 100, Assets.start);
        batcher.endBatch();
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
