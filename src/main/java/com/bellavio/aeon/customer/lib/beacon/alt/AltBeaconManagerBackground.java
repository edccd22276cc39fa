/*
 * Starts region monitoring through a RegionBootstrap, with a BackgroundPowerSaver and a 30 second
 * pause between scan cycles in both foreground and background mode. The bootstrap delivers monitor
 * callbacks to this object, which passes them to the inherited handlers that start and stop
 * ranging.
 */
package com.bellavio.aeon.customer.lib.beacon.alt;

import android.content.Context;

import com.bellavio.aeon.customer.utils.functions.LifecycleUtils;

import org.altbeacon.beacon.powersave.BackgroundPowerSaver;
import org.altbeacon.beacon.startup.BootstrapNotifier;
import org.altbeacon.beacon.startup.RegionBootstrap;

public class AltBeaconManagerBackground extends AltBeaconManager implements BootstrapNotifier {

    private BackgroundPowerSaver backgroundPowerSaver;
    private RegionBootstrap regionBootstrapDistance;

    @Override
    public void start(Listener listener) {
        super.start(listener);
        // Created once per instance and kept across restarts.
        if (backgroundPowerSaver == null) {
            backgroundPowerSaver = new BackgroundPowerSaver(mListener.getApplicationContext());
        }
        // Starts in background mode when LifecycleUtils reports that the app is in the background.
        beaconManager.setBackgroundMode(LifecycleUtils.isAppBackground);
        beaconManager.setForegroundBetweenScanPeriod(30 * 1000L);
        beaconManager.setBackgroundBetweenScanPeriod(30 * 1000L);
        regionBootstrapDistance = new RegionBootstrap(this, region);
    }

    @Override
    public void stop() {
        super.stop();
        if (regionBootstrapDistance != null) {
            regionBootstrapDistance.disable();
        }
    }

    @Override
    public Context getApplicationContext() {
        return mListener.getApplicationContext();
    }
}
