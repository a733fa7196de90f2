/*
 * Maps a world rectangle centred on position onto the whole view. setViewportAndMatrices loads
 * that projection for drawing, and touchToWorld runs the same mapping backwards for touches.
 * Position starts at the centre of the frustum, so with zoom 1 the world spans 0 to frustumWidth
 * and 0 to frustumHeight.
 */
package com.talradex.framework.gl;

import com.talradex.framework.impl.GLGraphics;
import com.talradex.framework.math.Vector2;

import javax.microedition.khronos.opengles.GL10;

/**
 * An orthographic view of frustumWidth by frustumHeight world units, times zoom, about position.
 */
public class Camera2D {
    final Vector2 position;
    public float zoom;
    final float frustumWidth;
    final float frustumHeight;
    final GLGraphics glGraphics;

    public Camera2D(GLGraphics glGraphics, float frustumWidth, float frustumHeight) {
        this.glGraphics = glGraphics;
        this.frustumWidth = frustumWidth;
        this.frustumHeight = frustumHeight;
        this.position = new Vector2(frustumWidth / 2, frustumHeight / 2);
        this.zoom = 1.0f;
    }

    public void setViewportAndMatrices() {
        GL10 gl = glGraphics.getGL();
        gl.glViewport(0, 0, glGraphics.getWidth(), glGraphics.getHeight());
        gl.glMatrixMode(GL10.GL_PROJECTION);
        gl.glLoadIdentity();
        // Sprites drawn at z 0 lie between near 1 and far -1, so they are not clipped.
        gl.glOrthof(position.x - frustumWidth * zoom / 2, position.x + frustumWidth * zoom / 2,
                position.y - frustumHeight * zoom / 2, position.y + frustumHeight * zoom / 2, 1, -1);
        gl.glMatrixMode(GL10.GL_MODELVIEW);
        gl.glLoadIdentity();
    }

    /** Turns a touch in view pixels (y down) into world units (y up), in place. */
    public void touchToWorld(Vector2 touch) {
        touch.x = (touch.x / (float) glGraphics.getWidth()) * frustumWidth * zoom;
        // In a 960x640 view with a 480x320 frustum and zoom 1, touch (480, 160) gives x
        // 480/960·480 = 240 and y (1 − 160/640)·320 = 240. The next line adds position (240, 160)
        // and subtracts half the frustum (240, 160), which leaves (240, 240).
        touch.y = (1 - touch.y / (float) glGraphics.getHeight()) * frustumHeight * zoom;
        touch.add(position.x, position.y).sub(frustumWidth * zoom / 2, frustumHeight * zoom / 2);
    }
}
