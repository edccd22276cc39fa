/*
 * Broadcast receiver for the Bluetooth adapter's state. Register it with getFilter. It turns the
 * broadcast's new state into a boolean for its listener and drops every other state.
 */
package com.bellavio.aeon.customer.receivers;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Tells its listener when Bluetooth is switched on (true) or off (false); the turning-on and
 * turning-off steps in between are ignored.
 */
public class BluetoothChangeReceiver extends BroadcastReceiver {

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isConnected);
    }

    private final OnStatusChangedListener listener;

    public BluetoothChangeReceiver(OnStatusChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Matches only ACTION_STATE_CHANGED, the same action onReceive checks.
     */
    public static IntentFilter getFilter() {
        return new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null listener makes every broadcast a no-op.
        if (listener == null || !BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) return;
        // A missing extra reads as ERROR, which matches neither branch, so nothing is reported.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
        if (state == BluetoothAdapter.STATE_ON) {
            listener.onStatusChanged(true);
        } else if (state == BluetoothAdapter.STATE_OFF) {
            listener.onStatusChanged(false);
        }
    }
}
