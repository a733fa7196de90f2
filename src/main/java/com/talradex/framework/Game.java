/*
 * Lets screens reach input and audio and replace the current screen.
 */
package com.talradex.framework;

public interface Game {
    Input getInput();

    Audio getAudio();

    void setScreen(Screen screen);

    Screen getStartScreen();
}
