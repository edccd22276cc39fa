/*
 * Binds to the AltBeacon service with this object as the BeaconConsumer, using the listener's
 * application context for the bind and unbind calls. When the service connects, it registers for
 * monitor events and starts monitoring the region, which in turn drives ranging in the base class.
 */
package com.bellavio.aeon.customer.lib.beacon.alt;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.RemoteException;

import com.bellavio.aeon.customer.utils.AppLogger;

import org.altbeacon.beacon.BeaconConsumer;

public class AltBeaconManagerForeground extends AltBeaconManager implements BeaconConsumer {

    @Override
    public void start(Listener listener) {
        super.start(listener);
        // Binding completes asynchronously; monitoring starts only in onBeaconServiceConnect.
        beaconManager.bind(this);
    }

    @Override
    public void stop() {
        super.stop();
        if (beaconManager != null) {
            // This also runs at the start of each restart, through the base start, so the previous
            // binding is dropped before the new bind.
            beaconManager.unbind(this);
        }
    }

    @Override
    public Context getApplicationContext() {
        return mListener.getApplicationContext();
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        getApplicationContext().unbindService(serviceConnection);
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int mode) {
        return getApplicationContext().bindService(intent, serviceConnection, mode);
    }

    @Override
    public void onBeaconServiceConnect() {
        beaconManager.addMonitorNotifier(this);
        try {
            beaconManager.startMonitoringBeaconsInRegion(region);
        } catch (RemoteException e) {
            AppLogger.error(this, e);
        }
    }
}
