/*
 * One screen of a game. GLGame runs update and present every frame and calls pause, resume and
 * dispose when screens change.
 */
package com.talradex.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
