/*
 * Makes playable Music and Sound objects from named asset files.
 */
package com.talradex.framework;

public interface Audio {
    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
