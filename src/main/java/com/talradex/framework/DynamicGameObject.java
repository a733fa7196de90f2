package com.talradex.framework;

import com.talradex.framework.math.Rectangle;
import com.talradex.framework.math.Vector2;

/**
 * A moving object of the world: its centre, its speed and a box of its size around the centre.
 */
public class DynamicGameObject {
    public final Vector2 position;
    public final Vector2 velocity;
    public final Rectangle bounds;

    public DynamicGameObject(float x, float y, float width, float height) {
        position = new Vector2(x, y);
        velocity = new Vector2();
        bounds = new Rectangle(x - width / 2, y - height / 2, width, height);
    }
}
