/*
 * Validates the address fields and the chosen store for registration step 2, and loads and sorts
 * the store list. checkInputData runs the checks in a fixed order and reports either success or
 * the flag of the first failed check to the view. getListStore asks the use case for stores,
 * caches the result in stores and hands it to the view. sortListStore later reorders that cached
 * list by distance from the device and passes it to the view again.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2;

import android.location.Location;
import android.text.TextUtils;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.Collections;
import java.util.List;

public class RegisterNewDetailStep2Presenter extends BaseAppPresenter<RegisterNewDetailStep2Contract.View, UseCaseRegisterDetail>
        implements RegisterNewDetailStep2Contract.Presenter<RegisterNewDetailStep2Contract.View> {

    /**
     * Holds the list delivered to the last successful getListStore callback. sortListStore sorts
     * this same list object in place, so the view gets back the object it was handed before, now
     * reordered.
     */
    private List<Branch> stores;

    @Override
    public void checkInputData(String address, String subLocality, String locality, String administrativeArea, int storeCode) {
        // The arguments are passed in a different order from this method's signature:
        // administrative area, locality, sub-locality, address, then store code. This is also the
        // order in which they are checked.
        boolean isValidate = isValidateInput(administrativeArea, locality, subLocality, address, storeCode);
        if (isValidate) {
            doStep2Success();
        }
    }

    /**
     * Checking stops at the first failure, so the view gets exactly one flag: empty admin gives 6,
     * local 7, subLocality 8, address 9, and storeCode -1 gives 19. For example, if every text is
     * filled but storeCode is -1, the flag is 19. TextUtils.isEmpty counts null as empty.
     */
    private boolean isValidateInput(String admin, String local, String subLocality, String address, int storeCode) {
        if (TextUtils.isEmpty(admin)) {
            doStep2Error(6);
            return false;
        }
        if (TextUtils.isEmpty(local)) {
            doStep2Error(7);
            return false;
        }
        if (TextUtils.isEmpty(subLocality)) {
            doStep2Error(8);
            return false;
        }
        if (TextUtils.isEmpty(address)) {
            doStep2Error(9);
            return false;
        }

        if (storeCode == -1) {
            doStep2Error(19);
            return false;
        }
        return true;
    }

    /**
     * If the view is detached or stopped, the result is dropped here.
     */
    private void doStep2Success() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onInputDataSuccess();
    }

    private void doStep2Error(final int errorFlag) {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        // Only the error path calls hideLoading before notifying the view.
        hideLoading();
        getView().onInputDataError(errorFlag);
    }

    @Override
    public void getListStore(String message) {
        // The result arrives asynchronously through the callback, and message is forwarded to
        // getListStoreRegister unchanged.
        getUseCase().getListStoreRegister(handleCallBackSilence(false, new DataCallBack<List<Branch>>() {
            @Override
            public void onError(final Throwable throwable, final String errorMessage, final int errorCode) {
                // The base callback handles the error first, and then the view is told.
                super.onError(throwable, errorMessage, errorCode);
                doOnGetStoreError();
            }

            @Override
            public void onSuccess(final List<Branch> response, final String message) {
                doOnGetStoreSuccess(response);
            }
        }), message);
    }

    private void doOnGetStoreError() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetStoreError();
    }

    private void doOnGetStoreSuccess(List<Branch> stores) {
        // The list is cached before the view guards, so a later sortListStore still has it even if
        // the view was stopped when the list arrived.
        this.stores = stores;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetStoreSuccess(stores);
    }

    /**
     * Expects latlng as two decimal strings, latitude first; for example "10.77,106.70" split on
     * the comma. Returns the straight-line distance in metres from Location.distanceTo. Bad text
     * makes parseDouble or the array index throw, and UpdateStore catches that.
     */
    private Float calculate(Location currentLocationDevice, String[] latlng) {
        double latitude = Double.parseDouble(latlng[0]);
        double longitude = Double.parseDouble(latlng[1]);
        Location target = new Location("");
        target.setLatitude(latitude);
        target.setLongitude(longitude);
        return currentLocationDevice.distanceTo(target);
    }


    @Override
    public void onViewStart() {
        super.onViewStart();
    }

    @Override
    public void sortListStore(final Location currentLocationDevice) {
        UpdateStore(currentLocationDevice, stores);
    }

    /**
     * Sorts ascending by distance, so the nearest store comes first, and recomputes both distances
     * on every comparison. With a null location the list goes to the view unsorted. Any exception
     * from parsing or from the view ends the update and is only printed.
     */
    private void UpdateStore(Location currentLocationDevice, List<Branch> stores) {
        try {
            if (currentLocationDevice != null) {
                Collections.sort(stores, (store1, store2) -> {
                    Float distance1 = calculate(currentLocationDevice, store1.getLatlng().split(","));
                    Float distance2 = calculate(currentLocationDevice, store2.getLatlng().split(","));
                    return distance1.compareTo(distance2);
                });
            }
            getView().onUpdateListStore(stores);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
