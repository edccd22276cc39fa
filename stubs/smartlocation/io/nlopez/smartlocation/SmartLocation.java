/*
 * Stand-in for Smart Location Library (io.nlopez.smartlocation), which the registry does not
 * serve. Only the location state checks are here, answered by the platform LocationManager.
 */
package io.nlopez.smartlocation;

import android.content.Context;
import android.location.LocationManager;

public class SmartLocation {
    private final Context context;

    private SmartLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SmartLocation with(Context context) {
        return new SmartLocation(context);
    }

    public LocationControl location() {
        return new LocationControl(context);
    }

    public static class LocationControl {
        private final Context context;

        LocationControl(Context context) {
            this.context = context;
        }

        public LocationState state() {
            return new LocationState(context);
        }
    }

    public static class LocationState {
        private final LocationManager manager;

        LocationState(Context context) {
            manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }

        /** True when the GPS provider is switched on. */
        public boolean isGpsAvailable() {
            return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }
}
