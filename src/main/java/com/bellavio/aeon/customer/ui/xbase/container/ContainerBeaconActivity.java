/*
 * Ties the application's beacon detector to Bluetooth state. startBeaconDetector requests
 * Bluetooth, the on hook starts the detector through myApplication(), and the off hook stops it.
 */
package com.bellavio.aeon.customer.ui.xbase.container;

import com.bellavio.aeon.customer.ui.xbase.BasePresenter;

public abstract class ContainerBeaconActivity<P extends BasePresenter> extends ContainerBluetoothActivity<P> {

    @Override
    protected void onBlueToothOn() {
        // Runs at once when Bluetooth was already on; otherwise it runs when the state receiver
        // reports Bluetooth on after a request.
        turnOnBeacon();
    }

    @Override
    protected void doOnBlueToothOff() {
        stopBeaconDetector();
    }

    private void requestLocationPermission() {
    }

    private void turnOnBeacon() {
        if (myApplication()!=null)
        {
            myApplication().startBeaconDetector();
        }
    }

    /**
     * Asks for Bluetooth; once it is on, onBlueToothOn starts the application's beacon detector.
     */
    public void startBeaconDetector() {
        turnOnBlueTooth();
    }

    /**
     * Refer to Application
     * */
    public void stopBeaconDetector() {
        myApplication().stopBeaconDetector();
    }
}
