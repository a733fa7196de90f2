/*
 * Gives screens the GL10 of the current context, which GLGame sets on each new surface, and the
 * view's size in pixels for the viewport and for mapping touches.
 */
package com.talradex.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/** The game's GLSurfaceView and the GL10 of its current context. */
public class GLGraphics {
    final GLSurfaceView glView;
    GL10 gl;

    GLGraphics(GLSurfaceView glView) {
        this.glView = glView;
    }

    public GL10 getGL() {
        return gl;
    }

    void setGL(GL10 gl) {
        this.gl = gl;
    }

    public int getWidth() {
        return glView.getWidth();
    }

    public int getHeight() {
        return glView.getHeight();
    }
}
