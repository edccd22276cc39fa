package com.bellavio.aeon.customer;

import android.net.Uri;

/**
 * App-wide switches, and the one host setting that points every back end at another server.
 */
public class AppConfigs {

    /**
     * Shows the highlighted-event popup once per start.
     */
    public static boolean IS_SHOW_HIGHLIGHT_POPUP = false;

    /**
     * Hides the voucher tab and its entries.
     */
    public static boolean IS_HIDE_VOUCHER = false;

    /**
     * Whether texts from the back end come in several languages.
     */
    public static boolean isMultiLanguage = true;

    /**
     * Name of the host setting (a system property): a base such as http://127.0.0.1:8089.
     */
    public static final String HOST_SETTING = "app.host";

    /**
     * Returns the given host, or, when the host setting is set, the same host name and path under the setting's base,
     * e.g. https://members.retailer.example/api/ becomes http://127.0.0.1:8089/members.retailer.example/api/.
     */
    public static String host(String givenHost) {
        String base = System.getProperty(HOST_SETTING);
        if (base == null || base.isEmpty()) return givenHost;
        Uri uri = Uri.parse(givenHost);
        String path = uri.getEncodedPath() == null ? "/" : uri.getEncodedPath();
        return base.replaceAll("/+$", "") + "/" + uri.getHost() + path;
    }
}
