/*
 * Serves the mall map screen from three sources. The branch list comes from UseCaseMap, routes
 * come from the GoogleDirection client using the app's maps key, and position fixes come from the
 * platform LocationManager with this presenter as listener. A result reaches the view only while
 * canDeliver holds, meaning a view is attached and not stopped; anything else is dropped.
 * runTrackerGetLocation starts tracking and stopTracking ends it; they share the locationManager
 * field, so stopping before starting does nothing.
 */
package com.bellavio.aeon.customer.ui.other.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.GoogleDirection;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.bellavio.aeon.customer.R;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.model.SaveLocation;
import com.bellavio.aeon.customer.data.usecases.UseCaseMap;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class MapPresenter extends BaseAppPresenter<MapContract.View, UseCaseMap>
        implements MapContract.Presenter<MapContract.View>, LocationListener {

    /**
     * Set by runTrackerGetLocation and read by stopTracking; it stays null until tracking has been
     * requested once.
     */
    private LocationManager locationManager;

    @Override
    public void getBranchesList(String type) {
        getUseCase().getBranchList(handleCallBackSilence(false, new DataCallBack<List<Branch>>() {
            @Override
            public void onSuccess(List<Branch> response, String message) {
                if (canDeliver()) {
                    getView().onGetBranchesListSuccess(response);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (canDeliver()) {
                    getView().onGetBranchesListError();
                }
            }
        }), type);
    }

    /**
     * Asks the directions service for the way from origin to destination. A reply that is not OK
     * is reported as a failure with its status.
     */
    @Override
    public void findDirection(LatLng origin, LatLng destination) {
        // The server key is read from the view's resources, so without a view or context no
        // request is made and no callback fires.
        if (getView() == null || getView().getContext() == null) {
            return;
        }
        GoogleDirection.withServerKey(getView().getContext().getString(R.string.google_maps_key))
                .from(origin)
                .to(destination)
                .execute(new DirectionCallback() {
                    @Override
                    public void onDirectionSuccess(Direction direction) {
                        if (!canDeliver()) {
                            return;
                        }
                        if (direction != null && direction.isOK()) {
                            getView().onFindDirectionsSuccess(direction);
                        } else {
                            // A null reply is reported with an empty status, so the failure
                            // callback never receives null here.
                            getView().onFindDirectionFail(direction == null ? "" : direction.getStatus());
                        }
                    }

                    @Override
                    public void onDirectionFailure(Throwable t) {
                        if (canDeliver()) {
                            // Throwable.getMessage can return null, so the view may be handed a
                            // null error.
                            getView().onFindDirectionFail(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Listens to the GPS provider; each fix is saved as the last location, then shown.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void runTrackerGetLocation(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        // A minimum time and distance of zero ask for every fix the GPS provider gives. The
        // callbacks run on the looper of the calling thread.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
    }

    @Override
    public void stopTracking(Context context) {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public SaveLocation getLastCurrentLocation() {
        return getUseCase().getSavedLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
        // The fix is saved before the view check, so getLastCurrentLocation returns it even when
        // the screen was stopped.
        getUseCase().saveCurrentLocation(location);
        if (canDeliver()) {
            getView().onLocationUpdate(location);
        }
    }

    /**
     * The status and provider callbacks belong to LocationListener but have nothing to do here.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /**
     * Checked inside each callback, because a reply can arrive after the screen has stopped or its
     * view was detached.
     */
    private boolean canDeliver() {
        return getView() != null && !isViewStop();
    }
}
