package com.bellavio.aeon.customer.utils.functions;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Hands text, e-mails and calls to the apps of the system.
 */
public final class ShareUtils {

    private ShareUtils() {
    }

    /**
     * Opens the system's share sheet with the text under the given chooser title.
     */
    public static void shareTextWithSystem(Context context, String title, String text) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * Opens a mail app with the addresses, subject and body filled in.
     */
    public static void shareEmailWithSystem(Context context, String title, String[] emails,
                                            String subject, String body) {
        if (context == null) return;
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, emails);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        start(context, Intent.createChooser(intent, title));
    }

    /**
     * Opens the dialer with the number; spaces and dots in it are dropped.
     */
    public static void makeCallToHotline(Context context, String phoneNumber) {
        if (context == null || TextUtils.isEmpty(phoneNumber)) return;
        String number = phoneNumber.replaceAll("[\\s.]", "");
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    static boolean start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
