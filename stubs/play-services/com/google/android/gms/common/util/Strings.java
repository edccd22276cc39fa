/*
 * Stand-in for Google Play services base (com.google.android.gms.common.util.Strings): string
 * checks.
 */
package com.google.android.gms.common.util;

public final class Strings {
    private Strings() {
    }

    /**
     * True for null, "" and text made only of whitespace.
     */
    public static boolean isEmptyOrWhitespace(String string) {
        return string == null || string.trim().isEmpty();
    }
}
