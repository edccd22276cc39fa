package com.bellavio.aeon.customer.utils.views;

import android.content.res.Resources;

/**
 * Size conversion for views built in code.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * Dp to whole pixels on this screen's density.
     */
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
