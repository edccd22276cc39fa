package com.bellavio.aeon.customer.utils.functions;

/**
 * Screen sizes; the same helpers as {@link com.bellavio.aeon.customer.utils.views.ScreenUtils}.
 */
public class ScreenUtils extends com.bellavio.aeon.customer.utils.views.ScreenUtils {
}
