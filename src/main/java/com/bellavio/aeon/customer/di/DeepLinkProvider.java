/*
 * Receives Firebase Dynamic Links and hands each link to a registered listener. initListener asks
 * Firebase for the link carried by an intent, with callbacks tied to the given activity. On
 * success, a non-null result is passed straight to the listener. If no listener is registered yet,
 * the result is stored and flagged so that registerProvider delivers it later. A stored link is
 * delivered once, because the flag is cleared after delivery.
 */
package com.bellavio.aeon.customer.di;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.bellavio.aeon.customer.utils.AppLogger;

public class DeepLinkProvider {

    private static DeepLinkProvider instance;

    private Uri deepLink = null;
    /**
     * True while a received link is waiting for a listener. registerProvider clears it after
     * delivering the link.
     */
    private boolean hasGetLink = false;

    private ReceiverDeepLinkListener receiverDeepLinkListener;

    public DeepLinkProvider() {
    }

    /**
     * Lazy and unsynchronized. Because the constructor is public, separate instances can also
     * exist alongside this one.
     */
    public static DeepLinkProvider getInstance() {
        if (instance == null) {
            instance = new DeepLinkProvider();
        }
        return instance;
    }

    public void initListener(Activity context, Intent intent) {
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(context, data -> {
                    AppLogger.debug("Check deep link onSuccess");
                    processDeepLink(data);
                })
                .addOnFailureListener(context, e -> AppLogger.debug("Check deep link onFailure by " + e))
                .addOnCompleteListener(context, task -> AppLogger.debug("Check deep link onComplete"));
    }

    private void processDeepLink(PendingDynamicLinkData pendingDynamicLinkData) {
        // A null result is ignored, which leaves any earlier link and flag untouched.
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.getLink();
            AppLogger.debug("Deep link has receive " + pendingDynamicLinkData.getExtensions() + " - " + pendingDynamicLinkData.getLink());
            if (receiverDeepLinkListener != null) {
                receiverDeepLinkListener.onLinkValid(deepLink);
            } else {
                hasGetLink = true;
            }
        }
    }

    public DeepLinkProvider registerProvider(
            ReceiverDeepLinkListener listener) {

        receiverDeepLinkListener = listener;

        // Delivers a link that arrived before any listener was set. Clearing the flag means the
        // next registration does not receive the same link again.
        if (hasGetLink) {
            listener.onLinkValid(deepLink);
            hasGetLink = false;
        }

        return this;
    }

    public interface ReceiverDeepLinkListener {
        void onLinkValid(Uri data);
    }
}
