/*
 * Reads sizes from the context's display metrics and resources: the screen width in pixels, a dp
 * value converted and rounded to whole pixels, and the status bar height.
 */
package com.bellavio.aeon.customer.utils.views;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Screen sizes in pixels.
 */
public class ScreenUtils {

    protected ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getPixelFromDp(Context context, float dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    /**
     * Height of the system status bar, 0 when the system does not tell it.
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier gives 0 when the platform has no such dimension, so the height then falls
        // back to 0 instead of a failed lookup.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
