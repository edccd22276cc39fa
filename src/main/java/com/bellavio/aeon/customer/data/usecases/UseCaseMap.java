/*
 * Declares the map's data calls: floors within a branch, branches, location markers within a
 * floor, and promotions by branch, all delivered through callbacks. The last known location is
 * stored and read back synchronously as a SaveLocation.
 */
package com.bellavio.aeon.customer.data.usecases;

import android.content.Context;
import android.location.Location;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.FloorEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationMarkerEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.data.model.SaveLocation;

import java.util.List;

public interface UseCaseMap extends BaseUseCase {
    /**
     * Floor and location lookups need an Android Context and take the search string after the
     * callback.
     */
    void getFloorList(Context context, int branchId, DataCallBack<List<FloorEntry>> dataCallBack, String search);

    void getBranchList(DataCallBack<List<Branch>> dataCallBack, String search);

    void getLocationList(Context context, int floorId, DataCallBack<List<LocationMarkerEntry>> dataCallBack, String search);

    /**
     * Returns synchronously; pairs with saveCurrentLocation, which accepts an Android Location.
     */
    SaveLocation getSavedLocation();

    void saveCurrentLocation(Location location);

    void getLocationPromotion(int branchId, DataCallBack<List<LocationPromotion>> dataCallBack);
}
