/*
 * Touch input by pointer id: whether each pointer is down, its last position, and a list of
 * TouchEvents of type down, up or dragged.
 */
package com.talradex.framework;

import java.util.List;

public interface Input {
    class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
        public int pointer;
    }

    boolean isTouchDown(int pointer);

    int getTouchX(int pointer);

    int getTouchY(int pointer);

    /** The touch events since the last call. */
    List<TouchEvent> getTouchEvents();
}
