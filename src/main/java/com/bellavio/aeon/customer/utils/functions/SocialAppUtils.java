/*
 * Opens a link in one named social app, or in any app that can view the link when that one cannot
 * take it. The three public methods differ only in the package they hand to the shared open step.
 */
package com.bellavio.aeon.customer.utils.functions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens the store's pages in the social apps when they are installed, else in the browser.
 */
public final class SocialAppUtils {

    static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    static final String ZALO_PACKAGE = "com.zing.zalo";

    private SocialAppUtils() {
    }

    public static void openAeonFacebookPage(Context context, String url) {
        open(context, url, FACEBOOK_PACKAGE);
    }

    public static void openInstagramApp(Context context, String url) {
        open(context, url, INSTAGRAM_PACKAGE);
    }

    public static void openZaloApp(Context context, String url) {
        open(context, url, ZALO_PACKAGE);
    }

    private static void open(Context context, String url, String appPackage) {
        if (context == null || TextUtils.isEmpty(url)) return;
        Uri uri = Uri.parse(url);
        Intent inApp = new Intent(Intent.ACTION_VIEW, uri).setPackage(appPackage);
        // ShareUtils.start returns false when no activity matches, so a missing app leads to a
        // second intent with no package; if that one fails too, nothing happens.
        if (!ShareUtils.start(context, inApp)) {
            ShareUtils.start(context, new Intent(Intent.ACTION_VIEW, uri));
        }
    }
}
