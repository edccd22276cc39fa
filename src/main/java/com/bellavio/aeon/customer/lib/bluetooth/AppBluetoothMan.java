/*
 * Wraps the device's default BluetoothAdapter so an Activity can check, request enabling of, and
 * disable Bluetooth, and relays two outcomes to one Callback. turnOnBluetooth only starts the
 * system enable request. The user's answer arrives when the host forwards onActivityResult to
 * handleActivityResult. Permission results forwarded to handlePermissionResult are folded into one
 * boolean. The callback field is the only state: results are delivered only between setCallback
 * and release.
 */
package com.bellavio.aeon.customer.lib.bluetooth;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

public class AppBluetoothMan implements BlueToothMan {
    /**
     * Null before setCallback and after release; results that arrive then are dropped.
     */
    private Callback callback;

    /**
     * Shows the system input method picker only when the new configuration reports the hardware
     * keyboard hidden. The first getSystemService call just guards the cast against null.
     */
    @Override
    public void doOnConfigurationChanged(Activity activity, Configuration newConfig) {
        if (newConfig.hardKeyboardHidden == Configuration.KEYBOARDHIDDEN_YES) {
            if (activity.getSystemService(Context.INPUT_METHOD_SERVICE) != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showInputMethodPicker();
            }
        }
    }

    /**
     * Returns true at once when already enabled. Otherwise it starts the enable request under
     * REQUEST_BLUETOOTH and returns false, and the outcome comes later through
     * handleActivityResult. With no adapter, isBluetoothEnable is false, so the request is still
     * started.
     */
    @Override
    public boolean turnOnBluetooth(Activity activity) {
        if (!isBluetoothEnable()) {//turn off
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBtIntent, REQUEST_BLUETOOTH);
            return false;
        }
        return true;
    }

    /**
     * False when there is no adapter, otherwise the adapter's enabled flag.
     */
    private boolean isBluetoothEnable() {
        if (getBluetoothAdapter() == null) {
            return false;
        }
        return getBluetoothAdapter().isEnabled();
    }

    /**
     * Returns false after asking the adapter to disable; returns true when Bluetooth was already
     * off or there is no adapter.
     */
    @Override
    public boolean turnOffBluetooth(Activity activity) {
        if (isBluetoothEnable()) {//turn on
            getBluetoothAdapter().disable();
            return false;
        }
        return true;
    }

    @Override
    public boolean phoneSupportBluetooth() {
        return getBluetoothAdapter() != null;
    }

    /**
     * Fetches the default adapter on every call; none is held in a field.
     */
    private BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Other request codes are ignored, so the host may forward every result here. RESULT_OK gives
     * true; any other code, including a cancel, gives false.
     */
    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_BLUETOOTH) {
            boolean result = resultCode == Activity.RESULT_OK;
            if (callback != null) callback.onBluetoothConnection(result);
        }
    }

    /**
     * Only REQUEST_BLUETOOTH results are folded; the permission names are not compared with
     * PERMISSION.
     */
    @Override
    public void handlePermissionResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_BLUETOOTH) {
            // An empty grantResults array, as from an interrupted request, reports false. For example,
            // {GRANTED, DENIED} gives false.
            boolean isGranted = grantResults.length > 0;
            for (int result : grantResults) {
                isGranted &= (result == PackageManager.PERMISSION_GRANTED);
            }
            if (callback != null) callback.onGrantPermission(isGranted);
        }
    }

    /**
     * With no adapter both checks give false, so the result equals isBluetoothEnable alone.
     */
    @Override
    public boolean isBlueToothOn() {
        if (!phoneSupportBluetooth()) return false;
        return isBluetoothEnable();
    }

    @Override
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Clears only the callback; later results are dropped.
     */
    @Override
    public void release() {
        this.callback = null;
    }

}
