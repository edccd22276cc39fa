/*
 * Contract for Bluetooth control from an Activity: query and toggle calls, and hooks the host
 * forwards configuration, activity-result and permission-result events into. Outcomes come back
 * through Callback.
 */
package com.bellavio.aeon.customer.lib.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import androidx.annotation.NonNull;

public interface BlueToothMan {
    /**
     * onBluetoothConnection receives the enable-request outcome; onGrantPermission receives
     * whether every result in a permission response was granted.
     */
    interface Callback {
        void onBluetoothConnection(boolean isOn);

        void onGrantPermission(boolean isAllow);
    }

    /**
     * Shared request code: implementations match both activity results and permission results
     * against it, so it must differ from the host's other codes.
     */
    int REQUEST_BLUETOOTH = 313;
    String[] PERMISSION = new String[]{
            Manifest.permission.BLUETOOTH,
            Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    void doOnConfigurationChanged(Activity activity, Configuration newConfig);

    boolean turnOnBluetooth(Activity activity);

    boolean turnOffBluetooth(Activity activity);

    boolean phoneSupportBluetooth();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults);

    void setCallback(Callback callback);

    void release();

    boolean isBlueToothOn();
}
