package com.bellavio.aeon.customer.utils.data;

import java.util.regex.Pattern;

/**
 * Checks on what users type.
 */
public final class CommonUtils {

    /**
     * name@domain.tld: letters, digits and . _ % + - before the @, a domain of labels joined by
     * dots and a top-level part of at least two letters.
     */
    private static final Pattern EMAIL = Pattern.compile(
            "^[A-Za-z0-9._%+\\-]+@[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?(?:\\.[A-Za-z0-9](?:[A-Za-z0-9\\-]*[A-Za-z0-9])?)*\\.[A-Za-z]{2,}$");

    private CommonUtils() {
    }

    public static boolean isEmailValid(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }
}
