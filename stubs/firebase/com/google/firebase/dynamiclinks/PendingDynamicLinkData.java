/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), not linked here because
 * the served AAR needs androidx.core 1.7+. The deep link carried by a dynamic link, with the
 * link's other parameters as extensions.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.os.Bundle;

public class PendingDynamicLinkData {
    private final Uri link;
    private final Bundle extensions;

    PendingDynamicLinkData(Uri link, Bundle extensions) {
        this.link = link;
        this.extensions = extensions;
    }

    public Uri getLink() {
        return link;
    }

    public Bundle getExtensions() {
        return extensions;
    }
}
