/*
 * Lets a screen block touches to everything inside this layout by setting one flag; while it is
 * set, onInterceptTouchEvent claims every gesture before any child sees it.
 */
package com.bellavio.aeon.customer.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that, while told to, keeps every touch from its children (e.g. while the screen
 * loads).
 */
public class InterceptTouchEventLinearLayout extends LinearLayout {

    /**
     * False at start, so touches reach the children until the flag is set.
     */
    private boolean interceptTouchEvents;

    public InterceptTouchEventLinearLayout(Context context) {
        super(context);
    }

    public InterceptTouchEventLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchEventLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterceptTouchEvents(boolean interceptTouchEvents) {
        this.interceptTouchEvents = interceptTouchEvents;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children, which get a cancel, and sends its
        // further events to this layout's own onTouchEvent.
        return interceptTouchEvents || super.onInterceptTouchEvent(ev);
    }
}
