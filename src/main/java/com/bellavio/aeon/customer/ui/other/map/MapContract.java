package com.bellavio.aeon.customer.ui.other.map;

import android.content.Context;
import android.location.Location;

import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.helpers.network.response.map.FloorEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationMarkerEntry;
import com.bellavio.aeon.customer.data.helpers.network.response.map.LocationPromotion;
import com.bellavio.aeon.customer.data.model.SaveLocation;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

/**
 * Contract for the mall map: the malls as markers, the user's position, and the way from there to
 * a mall.
 */
public class MapContract extends BaseContract {

    public interface View extends BaseView {

        void onGetBranchesListSuccess(List<Branch> branchesList);

        void onGetBranchesListError();

        /**
         * Each fix from the location tracker, after it has been saved as the last location.
         */
        void onLocationUpdate(Location location);

        void onFindDirectionsSuccess(Direction direction);

        void onFindDirectionFail(String error);

        void onGetFloorSuccess(List<FloorEntry> floors);

        void onGetFLoorError(String error);

        void onGetMarkerSuccess(List<LocationMarkerEntry> locationMarkerEntries);

        void onGetPromotionSuccess(List<LocationPromotion> locationPromotions);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * type selects the kind of branch, as the server's branch list takes it ("2" for malls).
         */
        void getBranchesList(String type);

        void findDirection(LatLng origin, LatLng destination);

        /**
         * Starts location updates; the caller has checked the permission.
         */
        void runTrackerGetLocation(Context context);

        void stopTracking(Context context);

        SaveLocation getLastCurrentLocation();
    }
}
