/*
 * Gets the find-bus page URL and resolves beacon ids to bus ids for the find-bus screen. The URL
 * request reports straight to the view and drops its result if the view is null or stopped. The
 * beacon request shows loading and parks its outcome in isGetIdSuccess or isGetIdError until the
 * view can take it. onViewStart replays a parked outcome, and delivery clears the flag.
 */
package com.bellavio.aeon.customer.ui.home.findbus;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.BusByBeaconResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseFindBus;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class FindBusPresenter extends BaseAppPresenter<FindBusContract.View, UseCaseFindBus>
        implements FindBusContract.Presenter<FindBusContract.View> {

    @Override
    public void getFindBusStaticPage() {
        getUseCase().getListStaticPages(new DataCallBack<List<StaticPageResponse>>() {

            @Override
            public void onSuccess(List<StaticPageResponse> data, String message) {
                if (getView() == null) return;
                if (isViewStop()) return;
                // A missing find-bus entry is reported as an empty URL, which the fragment treats
                // as an error.
                StaticPageResponse staticPageResponse = StaticPageUtils.getFindBus(data);
                if (staticPageResponse != null)
                    getView().onGetFindBusSuccess(staticPageResponse.getValue());
                else
                    getView().onGetFindBusSuccess("");
            }

            @Override
            public void onError(Throwable e, String message, int requestId) {
                super.onError(e, message, requestId);
                if (getView() == null) return;
                if (isViewStop()) return;
                getView().onGetError();
            }
        });
    }

    @Override
    public void getIdByBeacon(String beaconId) {
        showLoading(false);
        getUseCase().getBusIdByBeacon(beaconId,
                handleCallBackSilence(false, new DataCallBack<BusByBeaconResponse>() {
                    @Override
                    public void onSuccess(BusByBeaconResponse data, String message) {
                        isGetIdSuccess = true;
                        // busUUID is passed on even if null; the fragment sends a null id down its
                        // error path.
                        onGetIdSuccess(data.busUUID);
                    }

                    @Override
                    public void onError(Throwable e, String message, int requestId) {
                        super.onError(e, message, requestId);
                        isGetIdError = true;
                        onGetIdError();
                    }
                }));
    }

    /**
     * The last resolved bus id, kept so that onViewStart can deliver it again.
     */
    String id;
    boolean isGetIdSuccess;

    private void onGetIdSuccess(String busUUID) {
        this.id = busUUID;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetIdByBeaconSuccess(id);
        // Cleared only after the view has received the id, so a result that arrived while the view
        // was stopped stays pending.
        isGetIdSuccess = false;
    }

    boolean isGetIdError;

    private void onGetIdError() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetIdByBeaconError();
        isGetIdError = false;
    }

    @Override
    public void onViewStart() {
        // Replays a pending success, then a pending error, if the view missed them while stopped.
        super.onViewStart();
        if (isGetIdSuccess) onGetIdSuccess(id);
        if (isGetIdError) onGetIdError();
    }

}
