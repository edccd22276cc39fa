package com.bellavio.aeon.customer.utils.views;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Small helpers for lists and sizes.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /**
     * A modifiable list holding the items in order.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return items == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(items));
    }

    public static int dpToPx(Context context, float dp) {
        return ScreenUtils.getPixelFromDp(context, dp);
    }
}
