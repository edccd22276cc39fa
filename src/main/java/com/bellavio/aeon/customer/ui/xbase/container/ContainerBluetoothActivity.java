/*
 * Base activity that turns Bluetooth on when asked and passes adapter state changes to two
 * subclass hooks. turnOnBlueTooth sets the isTurnOnBluetooth flag. A receiver registered in
 * onStart and removed in onStop reports each change: it calls onBlueToothOn only while that flag
 * is set, and otherwise calls onBlueToothOff, which clears the flag. Activity and permission
 * results go to the BlueToothMan instance, which is released in onDestroy.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import android.content.Intent;
import android.os.Bundle;

import com.bellavio.aeon.customer.lib.bluetooth.AppBluetoothMan;
import com.bellavio.aeon.customer.lib.bluetooth.BlueToothMan;
import com.bellavio.aeon.customer.receivers.BluetoothChangeReceiver;
import com.bellavio.aeon.customer.ui.xbase.BaseActivity;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;

public abstract class ContainerBluetoothActivity<P extends BasePresenter> extends BaseActivity<P> {

    BlueToothMan blueToothMan = new AppBluetoothMan();
    BluetoothChangeReceiver bluetoothChangeReceiver;

    /**
     * True from a turnOnBlueTooth call until the next off report, and it gates both hooks.
     */
    private boolean isTurnOnBluetooth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The callback ignores both events, so this class acts on Bluetooth state only through the
        // receiver and turnOnBlueTooth.
        blueToothMan.setCallback(new BlueToothMan.Callback() {
            @Override
            public void onBluetoothConnection(boolean isConnect) {
            }

            @Override
            public void onGrantPermission(boolean isGranted) {
            }
        });
        super.onCreate(savedInstanceState);
    }

    /**
     * Kiem tra xem nguoi dung bat bluetooth ch, neu bat roi thi startScan, neu chua bat thi bat
     */
    protected void turnOnBlueTooth() {
        // If Bluetooth is already on, the subclass is told at once. Otherwise the enable request
        // goes out on every call.
        if (blueToothMan.isBlueToothOn()) {
            onBlueToothOn();
        } else {
            blueToothMan.turnOnBluetooth(this);
        }
        // Set in both branches, so when the enable request succeeds, the receiver's on report
        // reaches onBlueToothOn.
        isTurnOnBluetooth = true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        blueToothMan.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        blueToothMan.handlePermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        blueToothMan.release();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The null check stops a second onStart without an onStop from registering a duplicate
        // receiver.
        if (bluetoothChangeReceiver == null) {
            bluetoothChangeReceiver = new BluetoothChangeReceiver(isConnected -> {
                logError("BlueTooth-onStatusChanged " + isConnected);
                if (isConnected) {
                    // An on report is ignored unless turnOnBlueTooth was called since the last
                    // off, so Bluetooth turned on elsewhere starts nothing.
                    if (isTurnOnBluetooth) {
                        onBlueToothOn();
                    }
                } else {
                    onBlueToothOff();
                }
            });
            registerReceiver(bluetoothChangeReceiver, BluetoothChangeReceiver.getFilter());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            if (bluetoothChangeReceiver != null) {
                unregisterReceiver(bluetoothChangeReceiver);
            }

            // Cleared so the next onStart builds and registers a fresh receiver; an unregister
            // failure is only logged.
            bluetoothChangeReceiver = null;
        } catch (Exception ex) {
            logError(ex.getMessage());
        }
    }

    protected void onBlueToothOff()
    {
       // Runs the off handling once per on cycle.
       if (isTurnOnBluetooth){
           isTurnOnBluetooth=false;
           doOnBlueToothOff();
       }
    }
    /**
     * Called right away from turnOnBlueTooth when Bluetooth is already on, or later from the
     * receiver while the flag is set.
     */
    protected abstract void onBlueToothOn();

    /**
     * Reached only through onBlueToothOff, so it runs at most once between turnOnBlueTooth calls.
     */
    protected abstract void doOnBlueToothOff();
}
