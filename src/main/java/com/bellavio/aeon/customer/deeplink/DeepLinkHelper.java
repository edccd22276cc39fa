package com.bellavio.aeon.customer.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Reads the password-reset link sent by e-mail (…?token=…&amp;email=…). The link's data waits in
 * {@link #DATA} until the container screen opens the reset screen with it and clears it.
 */
public final class DeepLinkHelper {

    public static final String PARAM_TOKEN = "token";
    public static final String PARAM_EMAIL = "email";

    /**
     * The last reset link opened and not handled yet; null when there is none.
     */
    public static DeepLinkData DATA;

    private DeepLinkHelper() {
    }

    /**
     * Keeps the token and e-mail of the intent's link in DATA and returns them; a link without a
     * token leaves DATA as it was and gives null.
     */
    public static DeepLinkData getData(Intent intent) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque()) return null;
        String token = uri.getQueryParameter(PARAM_TOKEN);
        if (TextUtils.isEmpty(token)) return null;
        DATA = new DeepLinkData(token, uri.getQueryParameter(PARAM_EMAIL));
        return DATA;
    }
}
