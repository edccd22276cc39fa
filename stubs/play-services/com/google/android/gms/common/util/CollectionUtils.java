/*
 * Stand-in for Google Play services base (com.google.android.gms.common.util.CollectionUtils):
 * collection helpers.
 */
package com.google.android.gms.common.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * An unmodifiable list of the given items, in order.
     */
    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return Collections.unmodifiableList(Arrays.asList(items));
    }
}
