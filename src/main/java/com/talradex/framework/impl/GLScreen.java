/*
 * A Screen that takes its GLGraphics from the Game, which must be a GLGame for the cast.
 */
package com.talradex.framework.impl;

import com.talradex.framework.Game;
import com.talradex.framework.Screen;

public abstract class GLScreen extends Screen {
    protected final GLGraphics glGraphics;

    public GLScreen(Game game) {
        super(game);
        glGraphics = ((GLGame) game).getGLGraphics();
    }
}
