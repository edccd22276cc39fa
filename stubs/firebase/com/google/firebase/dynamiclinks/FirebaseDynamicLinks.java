/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), not linked here because
 * the served AAR needs androidx.core 1.7+. A long dynamic link names its deep link in the "link"
 * query parameter (https://x.page.link/?link=<deep link>&apn=...); that link is returned, and the
 * other parameters become the extensions. An intent without such a link gives a null result, as
 * does a short link, which only the Firebase server could expand.
 */
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class FirebaseDynamicLinks {
    private static FirebaseDynamicLinks instance;

    private FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        if (instance == null) {
            instance = new FirebaseDynamicLinks();
        }
        return instance;
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        TaskCompletionSource<PendingDynamicLinkData> source = new TaskCompletionSource<>();
        Uri data = intent == null ? null : intent.getData();
        PendingDynamicLinkData result = null;
        if (data != null && data.isHierarchical()) {
            String link = data.getQueryParameter("link");
            if (link != null && !link.isEmpty()) {
                Bundle extensions = new Bundle();
                for (String name : data.getQueryParameterNames()) {
                    if (!name.equals("link")) {
                        extensions.putString(name, data.getQueryParameter(name));
                    }
                }
                result = new PendingDynamicLinkData(Uri.parse(link), extensions);
            }
        }
        source.setResult(result);
        return source.getTask();
    }
}
