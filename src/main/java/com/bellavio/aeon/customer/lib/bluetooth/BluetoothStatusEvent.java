/*
 * Carries one Bluetooth on/off flag, set at construction and publicly writable.
 */
package com.bellavio.aeon.customer.lib.bluetooth;

public class BluetoothStatusEvent {
    public boolean isOn;

    public BluetoothStatusEvent(boolean isBluetoothOn) {
        this.isOn = isBluetoothOn;
    }
}
