/*
 * Collects touches on the UI thread in onTouch and hands them to the GL thread. It keeps
 * per-pointer down flags and last positions for polling, and a list of events that getTouchEvents
 * swaps out whole. Every method is synchronized on this object, so a reader never sees the list or
 * the arrays half updated. Pointer ids of 10 and above are dropped.
 */
package com.talradex.framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.talradex.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Touches of the view, in view pixels. They come on the UI thread and are read on the GL thread.
 */
public class AndroidInput implements Input, OnTouchListener {
    static final int MAX_POINTERS = 10;
    final boolean[] isTouched = new boolean[MAX_POINTERS];
    final int[] touchX = new int[MAX_POINTERS];
    final int[] touchY = new int[MAX_POINTERS];
    /**
     * Not final, because getTouchEvents replaces it. A new TouchEvent is built for each event, so
     * none is reused.
     */
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();

    AndroidInput(View view) {
        view.setOnTouchListener(this);
    }

    @Override
    public synchronized boolean onTouch(View v, MotionEvent event) {
        int action = event.getActionMasked();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int pointer = event.getPointerId(i);
            // Only a move concerns every pointer; the other actions concern the one at the action index.
            if ((action != MotionEvent.ACTION_MOVE && i != event.getActionIndex()) || pointer >= MAX_POINTERS)
                continue;
            TouchEvent touchEvent = new TouchEvent();
            touchEvent.pointer = pointer;
            // Positions are truncated to whole view pixels and kept for getTouchX and getTouchY,
            // for moves as well.
            touchEvent.x = touchX[pointer] = (int) event.getX(i);
            touchEvent.y = touchY[pointer] = (int) event.getY(i);
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    touchEvent.type = TouchEvent.TOUCH_DOWN;
                    isTouched[pointer] = true;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                // A cancel counts as a release, so no pointer is left marked down when the gesture
                // is taken away.
                case MotionEvent.ACTION_CANCEL:
                    touchEvent.type = TouchEvent.TOUCH_UP;
                    isTouched[pointer] = false;
                    break;
                case MotionEvent.ACTION_MOVE:
                    touchEvent.type = TouchEvent.TOUCH_DRAGGED;
                    break;
                default:
                    // Any other action, such as a hover, skips the add, and the event just built
                    // is dropped.
                    continue;
            }
            touchEvents.add(touchEvent);
        }
        // Returning true keeps the view sending the rest of the gesture here.
        return true;
    }

    @Override
    public synchronized boolean isTouchDown(int pointer) {
        // pointer must be 0 to 9; any other value throws ArrayIndexOutOfBoundsException.
        return isTouched[pointer];
    }

    @Override
    public synchronized int getTouchX(int pointer) {
        return touchX[pointer];
    }

    @Override
    public synchronized int getTouchY(int pointer) {
        return touchY[pointer];
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        // The caller gets the old list to keep. Events that arrive later go into the new list, so
        // no event is returned twice.
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }
}
