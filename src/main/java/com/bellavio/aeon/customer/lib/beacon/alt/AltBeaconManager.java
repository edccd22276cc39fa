/*
 * Scans for beacons with the AltBeacon library and tells a Listener when a beacon comes within 2.5
 * metres or moves beyond that. start resets state, creates and configures the BeaconManager once,
 * and registers this object for ranging; subclasses decide how monitoring of the region begins. A
 * monitor state of INSIDE starts ranging and any other state stops it. Each ranging batch is then
 * checked against mBeacons, the beacons currently counted as in range, matched by their first
 * identifier. start, stop and the range bookkeeping are synchronized on this instance.
 */
package com.bellavio.aeon.customer.lib.beacon.alt;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;
import android.widget.RemoteViews;

import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.notification.NotificationActivity;
import com.bellavio.aeon.customer.notification.NotificationMan;
import com.bellavio.aeon.customer.utils.AppLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.BeaconParser;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.Region;

public abstract class AltBeaconManager implements MonitorNotifier, RangeNotifier {

    public static class BeaconData {
        public String id1;
        public String id2;
        public String id3;
    }

    public interface Listener {

        Context getApplicationContext();

        void onDistanceChanged(Beacon beacon, double distance);

        /**
         * 距离在2.5米以内
         */
        void onBeaconEnterRange(Beacon beacon);

        /**
         * 距离超出2.5米
         */
        void onBeaconExitRange(Beacon beacon);
    }

    /**
     * Registered only the first time start creates the BeaconManager, so restarts do not add
     * duplicate parsers.
     */
    protected static final String BEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24";
    protected Listener mListener;
    protected BeaconManager beaconManager;
    /**
     * All identifiers are null, so the region is not restricted to particular beacon ids.
     */
    protected Region region = new Region("", null, null, null);
    /**
     * Beacons currently within 2.5 metres; an entry is added on entering and removed on leaving,
     * so each crossing is reported once.
     */
    protected List<BeaconData> mBeacons = new ArrayList<>();

    public synchronized void start(Listener listener) {
        if (listener == null) {
            throw new NullPointerException("Listener cannot br null");
        }
        // This calls the possibly overridden stop first, so a restart also undoes the subclass's
        // earlier binding or bootstrap. It also clears mBeacons, so beacons already nearby are
        // reported as entering again.
        stop();
        this.mListener = listener;
        if (beaconManager == null) {
            beaconManager = BeaconManager.getInstanceForApplication(listener.getApplicationContext());
            beaconManager.getBeaconParsers().add(new BeaconParser().setBeaconLayout(BEACON_LAYOUT));
        }
        // Registered again on every start because stop removes all range notifiers.
        beaconManager.addRangeNotifier(this);
        beaconManager.applySettings();
        // On Android 8 and later, scanning is set up with a foreground-service notification; any
        // exception here is ignored and start still returns normally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationMan.createNotificationChannel(mListener.getApplicationContext(), "AEON Beacon Channel", "AEON Beacon Channel");
                enableForegroundServiceInAndroid8(mListener.getApplicationContext(), beaconManager);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Builds the notification on NotificationMan's channel, with a tap opening
     * NotificationActivity, passes it to the BeaconManager for foreground-service scanning and
     * turns off scheduled scan jobs.
     */
    private void enableForegroundServiceInAndroid8(Context context, BeaconManager beaconManager) {
        RemoteViews smallView = new RemoteViews(context.getPackageName(), R.layout.notification_service_view);
        RemoteViews bigView = new RemoteViews(context.getPackageName(), R.layout.notification_service_view);
        Notification.Builder builder = new Notification.Builder(context);
        builder.setChannelId(NotificationMan.NOTIFICATION_CHANNEL_ID);
        builder.setSmallIcon(R.drawable.ic_stat_ic_notification);
        builder.setColor(context.getColor(R.color.colorPrimary));
        builder.setCustomBigContentView(bigView);
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(context, NotificationActivity.class), PendingIntent.FLAG_IMMUTABLE));
        beaconManager.enableForegroundServiceScanning(builder.build(), 1234);
        beaconManager.setEnableScheduledScanJobs(false);
    }

    /**
     * Does nothing until start has created the BeaconManager; after that it stops monitoring the
     * region, drops all notifiers and forgets which beacons were in range.
     */
    public synchronized void stop() {
        if (beaconManager == null) {
            return;
        }
        try {
            beaconManager.stopMonitoringBeaconsInRegion(region);
        } catch (RemoteException e) {
            AppLogger.error(this, e);
        }
        beaconManager.removeAllMonitorNotifiers();
        beaconManager.removeAllRangeNotifiers();
        if (mBeacons != null) {
            mBeacons.clear();
        }
    }

    @Override
    public void didEnterRegion(Region region) {
        // Enter and exit events are only logged; ranging is driven by didDetermineStateForRegion
        // instead.
        AppLogger.error(this, "didEnterRegion:");
    }

    @Override
    public void didExitRegion(Region region) {
        AppLogger.error(this, "didExitRegion:");
    }

    @Override
    public void didDetermineStateForRegion(int state, Region region) {
        doOnDetermineStateForRegion(state, region);
    }

    @Override
    public void didRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        doOnDidRangeBeaconsInRegion(beacons, region);
    }

    protected synchronized void doOnDetermineStateForRegion(int inOrOut, Region region) {
        AppLogger.error(this, "didDetermineStateForRegion:" + inOrOut);
        // INSIDE starts ranging the region; OUTSIDE or any other value stops it.
        if (inOrOut == MonitorNotifier.INSIDE) {
            try {
                beaconManager.startRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                AppLogger.error(this, e);
            }
        } else {
            try {
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                AppLogger.error(this, e);
            }
        }
    }

    /**
     * Every ranged beacon is reported with its distance and then checked against the 2.5 metre
     * threshold. Example: a beacon seen at 1.8 m that is not in mBeacons is added and gets
     * onBeaconEnterRange. A later reading of 3.0 m finds it, removes it and fires
     * onBeaconExitRange, while further readings on the same side fire nothing. A reading of
     * exactly 2.5 m counts as inside.
     */
    protected synchronized void doOnDidRangeBeaconsInRegion(Collection<Beacon> beacons, Region region) {
        for (Beacon beacon : beacons) {
            mListener.onDistanceChanged(beacon, beacon.getDistance());
            if (beacon.getDistance() <= 2.5) {
                if (!isBeaconEnterRange(beacon)) {
                    addBeacon(beacon);
                    mListener.onBeaconEnterRange(beacon);
                }
            } else {
                if (isBeaconEnterRange(beacon)) {
                    removeBeacon(beacon);
                    mListener.onBeaconExitRange(beacon);
                }
            }
        }
    }

    /**
     * Stores the identifiers as strings and leaves any missing one null; only id1 is used for
     * matching.
     */
    private synchronized void addBeacon(Beacon beacon) {
        BeaconData data = new BeaconData();
        if (beacon.getId1() != null) {
            data.id1 = beacon.getId1().toString();
        }
        if (beacon.getId2() != null) {
            data.id2 = beacon.getId2().toString();
        }
        if (beacon.getId3() != null) {
            data.id3 = beacon.getId3().toString();
        }
        mBeacons.add(data);
    }

    /**
     * Removes entries whose id1 matches the beacon's first identifier; entries with a null id1 are
     * skipped, and any exception during the loop is logged rather than thrown.
     */
    private synchronized void removeBeacon(Beacon beacon) {
        try {
            for (BeaconData data : mBeacons) {
                if (data.id1 == null) {
                    continue;
                }
                if (data.id1.equals(beacon.getId1().toString())) {
                    mBeacons.remove(data);
                }
            }
        } catch (Exception e) {
            AppLogger.error(this, e);
        }
    }

    /**
     * A beacon counts as in range when any stored entry has the same first identifier, so beacons
     * that differ only in id2 or id3 share one entry.
     */
    private synchronized boolean isBeaconEnterRange(Beacon beacon) {
        if (mBeacons.isEmpty()) {
            return false;
        }
        for (BeaconData data : mBeacons) {
            if (data.id1.equals(beacon.getId1().toString())) {
                return true;
            }
        }
        return false;
    }
}
