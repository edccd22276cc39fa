package com.bellavio.aeon.customer.utils.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Keeps a web page's content above the soft keyboard: while enabled, the content view's height
 * follows the part of the window the keyboard leaves visible. Pages with input fields under a
 * full-screen or translucent window need it, because the window does not resize for them.
 */
public class KeyboardWebViewUtil {

    private final View rootView;
    private final View contentView;
    private final ViewTreeObserver.OnGlobalLayoutListener listener = this::resizeToVisibleFrame;
    private int usableHeightPrevious;
    private int originalHeight = Integer.MIN_VALUE;
    private boolean enabled;

    public KeyboardWebViewUtil(Activity activity, View contentView) {
        this.rootView = activity == null ? contentView : activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    public void enable() {
        if (enabled || rootView == null || contentView == null) return;
        enabled = true;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    /**
     * Stops following the keyboard and gives the content back its own height.
     */
    public void disable() {
        if (!enabled) return;
        enabled = false;
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params != null && originalHeight != Integer.MIN_VALUE) {
            params.height = originalHeight;
            contentView.requestLayout();
        }
        usableHeightPrevious = 0;
    }

    private void resizeToVisibleFrame() {
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        if (params == null) return;
        if (originalHeight == Integer.MIN_VALUE) originalHeight = params.height;
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int[] location = new int[2];
        contentView.getLocationInWindow(location);
        int usableHeight = visible.bottom - location[1];
        if (usableHeight <= 0 || usableHeight == usableHeightPrevious) return;
        int fullHeight = rootView.getHeight() - location[1];
        // the keyboard takes more than a quarter of the screen: fit the content above it
        params.height = fullHeight - usableHeight > rootView.getHeight() / 4 ? usableHeight : originalHeight;
        contentView.requestLayout();
        usableHeightPrevious = usableHeight;
    }
}
