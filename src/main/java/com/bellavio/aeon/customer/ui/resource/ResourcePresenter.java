/*
 * Runs the loading sequence for the loading screen: fetch sync data, compare versions, install
 * localized strings, then read provinces from the cache. The sync result goes to checkVersion,
 * which may clear cached web data and resources. It then may ask the view for an app update, and
 * otherwise continues with getResource. A sync failure also falls through to getResource. Sync and
 * resource outcomes that arrive while the view is null or stopped are kept in flags and replayed
 * by onViewStart.
 */
package com.bellavio.aeon.customer.ui.resource;

import android.os.Handler;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.assets.AddressUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.SyncResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.resource.ResourceUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseResource;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;
import com.bellavio.aeon.customer.utils.functions.WebUtils;

import dev.b3nedikt.restring.Restring;

import java.util.List;

public class ResourcePresenter extends BaseAppPresenter<ResourceContract.View, UseCaseResource> implements ResourceContract.Presenter<ResourceContract.View> {

    /**
     * Each flag is set when its result arrives and cleared only after the view has been told. A
     * result that lands while the view is stopped therefore survives until onViewStart.
     */
    private boolean isGetSuccess = false;
    private boolean isGetError = false;
    private boolean isGetSyncSuccess = false;
    /**
     * Kept so that a sync result can be replayed from onViewStart.
     */
    private SyncResponse syncData;

    @Override
    public void getSyncData() {

        // A call made while the inherited isLoadingData flag is set is dropped, with no callback
        // to the view.
        if (isLoadingData) {
            return;
        }

        showLoading(false);

        getUseCase().getSyncData(handleCallBackSilence(false, new DataCallBack<SyncResponse>() {
            @Override
            public void onSuccess(SyncResponse response, String message) {
                isGetSyncSuccess = true;
                doOnGetSyncSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                // A sync failure does not stop loading: resources are still requested, without a
                // version check.
                getResource();
            }
        }));
    }

    @Override
    public void getProvince() {
        // Both province callbacks drop the result when the view is null or stopped. No pending
        // flag is kept, so a province result lost this way is not replayed.
        getUseCase().getProvinceFromCache(new DataCallBack<List<Province>>() {
            @Override
            public void onSuccess(List<Province> response, String message) {
                if (getView() == null) {
                    return;
                }
                if (isViewStop()) {
                    return;
                }
                // The list is stored in AddressUtils before the view is told, so
                // onGetProvinceCompleted can rely on it.
                AddressUtils.setListProvince(response);
                getView().onGetProvinceCompleted();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                if (getView() == null) {
                    return;
                }
                if (isViewStop()) {
                    return;
                }
                getView().onGetProvinceError();
            }
        });
    }

    private void doOnGetSyncSuccess(SyncResponse response) {
        syncData = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        checkVersion(response);
        // Cleared only when checkVersion ran. If the view was null or stopped, the flag stays set
        // and onViewStart replays this method with the saved response.
        isGetSyncSuccess = false;

    }

    private void checkVersion(SyncResponse response) {
        // Trace: stored -1 and received 5 compares 5 with 5, so nothing is cleared. Stored 4 and
        // received 5 clears the web cache and resources. A null response leaves both received
        // values at -1, so nothing is cleared and resources load.
        int serverVersion = getUseCase().getServerVersion();
        int newServerVersion = -1;
        int androidAppVersion = -1;

        if (response != null) {
            newServerVersion = response.serverVersion;
            androidAppVersion = response.androidAppVersion;
            // The received version is saved before the comparison, so the next sync compares
            // against it.
            getUseCase().saveServerVersion(newServerVersion);
            // no stored version yet: treat the received one as current
            if (serverVersion == -1) {
                serverVersion = newServerVersion;
            }
        }
        if (serverVersion < newServerVersion) {
            if (getView() == null) {
                return;
            }
            if (isViewStop()) {
                return;
            }
            WebUtils.clearCache(getView().getContext());
            getUseCase().clearResource();
        }
        // Above 172, the view gets the update prompt, and resources load only when the update is
        // optional. Otherwise resources load directly.
        if (172 < androidAppVersion) {
            if (getView() == null) {
                return;
            }
            if (isViewStop()) {
                return;
            }
            getView().onNewAppUpdateOnStore(response.needUpdate());
            if (!response.needUpdate()) {
                getResource();
            }
        } else {
            getResource();
        }
    }

    @Override
    public void getResource() {

        if (isLoadingData) {
            return;
        }

        showLoading(false);
        getUseCase().getResource(handleCallBackSilence(false, new DataCallBack<List<ResourceResponse>>() {
            @Override
            public void onSuccess(List<ResourceResponse> response, String message) {
                for (ResourceResponse item : response) {
                    // getResourceByLanguage collects every entry of that language from the whole
                    // response. Each matching item therefore puts the same strings for its locale,
                    // and other languages are ignored.
                    if (item.getLang().equals(ResourceUtils.LOCALE_VIETNAM.getLanguage())) {
                        Restring.putStrings(ResourceUtils.LOCALE_VIETNAM, ResourceUtils.getResourceByLanguage(item.getLang(), response));
                    }
                    if (item.getLang().equals(ResourceUtils.LOCALE_US.getLanguage())) {
                        Restring.putStrings(ResourceUtils.LOCALE_US, ResourceUtils.getResourceByLanguage(item.getLang(), response));
                    }
                }
                isGetSuccess = true;
                // A zero delay still defers doOnGetSuccess to a later turn of the calling thread's
                // Looper, after this callback returns.
                new Handler().postDelayed(() -> doOnGetSuccess(), 0);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                isGetError = true;
                doOnGetError();
            }

            @Override
            public void onNeedLogout() {
                // A logout signal is handled as a resource error, without calling the base
                // onError.
                isGetError = true;
                doOnGetError();
            }

        }));
    }

    private void doOnGetSuccess() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetResourceComplete();
        isGetSuccess = false;
    }

    private void doOnGetError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetResourceError();
        isGetError = false;
    }

    /**
     * Replays whichever sync, resource-success or resource-error outcome was held while the view
     * was stopped. Success is again deferred through a Handler, as on the callback path.
     */
    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSyncSuccess) {
            doOnGetSyncSuccess(syncData);
        }
        if (isGetSuccess) {
            new Handler().postDelayed(this::doOnGetSuccess, 0);
        }
        if (isGetError) {
            doOnGetError();
        }
    }
}
