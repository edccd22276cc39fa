/*
 * Receiver for the system connectivity broadcast. It reads NetworkUtils.isNetworkConnected instead
 * of the intent's extras. It calls its listener only while that reports a connection, and never
 * reports a loss.
 */
package com.bellavio.aeon.customer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.bellavio.aeon.customer.utils.functions.NetworkUtils;

/**
 * Tells its listener when the device gets a network again; broadcasts while still offline are
 * ignored.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public interface OnNetworkConnectedListener {
        void onNetworkConnected();
    }

    private final OnNetworkConnectedListener listener;

    public NetworkChangeReceiver(OnNetworkConnectedListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("deprecation")
    public static IntentFilter getFilter() {
        // CONNECTIVITY_ACTION is deprecated on the platform, which the annotation silences.
        return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any broadcast that arrives while connected calls the listener. It can therefore fire
        // more than once with no offline period in between.
        if (listener != null && NetworkUtils.isNetworkConnected(context)) {
            listener.onNetworkConnected();
        }
    }
}
