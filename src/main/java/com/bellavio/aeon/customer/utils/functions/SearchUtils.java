package com.bellavio.aeon.customer.utils.functions;

import com.bellavio.aeon.customer.utils.data.StringUtil;

/**
 * Text forms used to search and to print.
 */
public final class SearchUtils {

    private SearchUtils() {
    }

    /**
     * The text without Vietnamese accents, see {@link StringUtil#removeAccent(String)}.
     */
    public static String removeAccent(String text) {
        return StringUtil.removeAccent(text);
    }
}
