/*
 * Checks the framework's geometry, camera, animation, sprite batching and multi-touch input
 * against a game launched under Robolectric, whose GL calls are recorded rather than drawn. Each
 * test starts the launcher afresh, which gives the GL graphics a 480 by 320 surface. Camera and
 * batch checks read the recorded calls back by name: glOrthof, glDrawElements and glVertexPointer.
 * Touch checks build MotionEvents, dispatch them to the game's view, and then read pointer state
 * and the event list from Input.
 */
package com.talradex.framework;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import com.talradex.Assets;
import com.talradex.framework.Input.TouchEvent;
import com.talradex.framework.gl.Animation;
import com.talradex.framework.gl.Camera2D;
import com.talradex.framework.gl.SpriteBatcher;
import com.talradex.framework.gl.TextureRegion;
import com.talradex.framework.math.OverlapTester;
import com.talradex.framework.math.Rectangle;
import com.talradex.framework.math.Vector2;
import com.talradex.host.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;
import java.util.List;

/** The framework's rules, on the activity's own GL graphics and view. */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {
    /**
     * One launched game for each test instance; start, in the Before method, builds it together
     * with its recorded GL context.
     */
    final Launcher device = new Launcher();

    @Before
    public void start() {
        device.start();
    }

    @Test
    public void rectanglesThatOnlyTouchDoNotOverlapButAPointOnTheEdgeIsInside() {
        Rectangle square = new Rectangle(0, 0, 2, 2);
        // Sharing only the edge at x 2, or at y 0, is no overlap, while a corner of 0.1 by 0.1 is
        // one.
        assertFalse(OverlapTester.overlapRectangles(square, new Rectangle(2, 0, 2, 2)));
        assertFalse(OverlapTester.overlapRectangles(square, new Rectangle(0, -2, 2, 2)));
        assertTrue(OverlapTester.overlapRectangles(square, new Rectangle(1.9f, 1.9f, 2, 2)));
        // For points the edge counts: (2, 0) is inside, and (2.01, 1) is not.
        assertTrue(OverlapTester.pointInRectangle(square, new Vector2(2, 0)));
        assertFalse(OverlapTester.pointInRectangle(square, new Vector2(2.01f, 1)));
    }

    @Test
    public void touchesBecomeZoomedWorldUnitsWithYUp() {
        // The frustum is 15 by 10, centred at 7.5, 5. Zoom 1.3 widens it to 19.5 by 13, so the 480
        // by 320 screen spans x from -2.25 to 17.25 and y from -1.5 to 11.5, with screen y growing
        // down.
        Camera2D cam = new Camera2D(device.game.getGLGraphics(), 15, 10);
        cam.zoom = 1.3f;
        Vector2 touch = new Vector2(0, 0);
        // Screen point (0, 0) is the top left corner: 7.5 - 9.75 across and 5 + 6.5 up.
        cam.touchToWorld(touch);
        assertEquals(-2.25f, touch.x, 1e-4);
        assertEquals(11.5f, touch.y, 1e-4);
        cam.touchToWorld(touch.set(480, 320));
        assertEquals(17.25f, touch.x, 1e-4);
        assertEquals(-1.5f, touch.y, 1e-4);
        // The projection uses the same bounds, with near 1 and far -1.
        cam.setViewportAndMatrices();
        assertArrayEquals(new Object[] {"glOrthof", -2.25f, 17.25f, -1.5f, 11.5f, 1f, -1f},
                device.gl.calls("glOrthof").get(0));
    }

    @Test
    public void modeZeroLoopsAndOtherModesHoldTheLastFrame() {
        TextureRegion first = new TextureRegion(Assets.items, 0, 0, 8, 8);
        TextureRegion second = new TextureRegion(Assets.items, 8, 0, 8, 8);
        TextureRegion last = new TextureRegion(Assets.items, 16, 0, 8, 8);
        // Each frame lasts 0.1, so time 0.45 is frame 4. Mode 0 wraps it to 4 mod 3 = 1, the
        // second frame, while mode 1 clamps it to the last; 0.05 is still the first frame.
        Animation animation = new Animation(0.1f, first, second, last);
        assertSame(second, animation.getKeyFrame(0.45f, 0));
        assertSame(last, animation.getKeyFrame(0.45f, 1));
        assertSame(first, animation.getKeyFrame(0.05f, 1));
    }

    @Test
    public void aBatchIsOneDrawOfItsQuadsWithTurnedCorners() {
        // Room for two sprites in a batch.
        SpriteBatcher batcher = new SpriteBatcher(device.game.getGLGraphics(), 2);
        TextureRegion region = new TextureRegion(Assets.items, 0, 0, 512, 256);
        device.gl.calls.clear();
        batcher.beginBatch(Assets.items);
        // A 4 by 2 sprite centred at 10, 20 has corners from 8, 19 to 12, 21. Turned 90 degrees,
        // the second spans 9 to 11 across and 18 to 22 up.
        batcher.drawSprite(10, 20, 4, 2, region);
        batcher.drawSprite(10, 20, 4, 2, 90, region);
        batcher.endBatch();
        assertEquals(1, device.gl.calls("glDrawElements").size());
        assertEquals(2, device.gl.sprites());
        // Argument 4 of the recorded call is the buffer, after the name, size, type and stride.
        FloatBuffer vertices = (FloatBuffer) device.gl.calls("glVertexPointer").get(0)[4];
        // Each vertex is x, y, u, v. The region covers half the texture's width and a quarter of
        // its height, with v at 0 along the top.
        float[] expected = {8, 19, 0, 0.25f, 12, 19, 0.5f, 0.25f, 12, 21, 0.5f, 0, 8, 21, 0, 0,
                11, 18, 0, 0.25f, 11, 22, 0.5f, 0.25f, 9, 22, 0.5f, 0, 9, 18, 0, 0};
        for (int i = 0; i < expected.length; i++)
            assertEquals(expected[i], vertices.get(i), 1e-5);
        device.gl.calls.clear();
        batcher.beginBatch(Assets.items);
        // Three sprites overflow the two-sprite batch and come out in two draws.
        for (int i = 0; i < 3; i++)
            batcher.drawSprite(0, 0, 1, 1, region);
        batcher.endBatch();
        assertEquals(2, device.gl.calls("glDrawElements").size());
        assertEquals(3, device.gl.sprites());
    }

    /**
     * Builds one MotionEvent from x, y pairs, giving pointer ids from 0 upward in order, and
     * dispatches it to the game's view.
     */
    void send(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        MotionEvent event = MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        device.view().dispatchTouchEvent(event);
    }

    @Test
    public void eachPointerKeepsItsOwnStateAndEvents() {
        Input input = device.game.getInput();
        // The index bits of the action name the pointer that goes down, here index 1.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        send(MotionEvent.ACTION_DOWN, 10, 20);
        send(MotionEvent.ACTION_POINTER_DOWN | second, 10, 20, 100, 200);
        send(MotionEvent.ACTION_MOVE, 12, 22, 102, 202);
        // With no index bits, ACTION_POINTER_UP lifts pointer index 0. Pointer 1 stays down at its
        // moved spot of 102, 202.
        send(MotionEvent.ACTION_POINTER_UP, 12, 22, 102, 202);
        assertFalse(input.isTouchDown(0));
        assertTrue(input.isTouchDown(1));
        assertEquals(102, input.getTouchX(1));
        assertEquals(202, input.getTouchY(1));
        List<TouchEvent> events = input.getTouchEvents();
        // Each entry is type, pointer and x: two downs, one drag for each pointer from the single
        // move, then the up of pointer 0.
        int[][] expected = {{TouchEvent.TOUCH_DOWN, 0, 10}, {TouchEvent.TOUCH_DOWN, 1, 100},
                {TouchEvent.TOUCH_DRAGGED, 0, 12}, {TouchEvent.TOUCH_DRAGGED, 1, 102}, {TouchEvent.TOUCH_UP, 0, 12}};
        assertEquals(expected.length, events.size());
        for (int i = 0; i < expected.length; i++)
            assertArrayEquals(expected[i], new int[] {events.get(i).type, events.get(i).pointer, events.get(i).x});
        // Reading the events drains them, so a second read is empty.
        assertTrue(input.getTouchEvents().isEmpty());
    }
}
