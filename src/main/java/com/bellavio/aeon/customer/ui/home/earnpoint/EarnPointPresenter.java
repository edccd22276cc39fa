/*
 * Fetches the profile for the earn-point screen and hands the result to the view, holding it back
 * while the view is null or stopped. Each outcome sets a pending flag before delivery. The flag is
 * cleared only after the view has received the result, and onViewStart replays any pending
 * outcome. A result that arrives while the screen is stopped is therefore shown once it starts
 * again.
 */
package com.bellavio.aeon.customer.ui.home.earnpoint;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseProfile;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class EarnPointPresenter extends BaseAppPresenter<EarnPointContract.View, UseCaseProfile>
        implements EarnPointContract.Presenter<EarnPointContract.View> {

    @Override
    public void getProfile() {
        // Ignores a second call while a load is in progress; isLoadingData comes from the base
        // presenter.
        if (isLoadingData) return;
        showLoading(false);
        getUseCase().getProfile(true, handleCallBack(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse profileResponse, String cacheData) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(profileResponse);
            }

            @Override
            public void onError(Throwable e, String message, int requestId) {
                super.onError(e, message, requestId);
                isGetProfileError = true;
                onGetProfileError();
            }
        }));
    }

    private boolean isGetProfileError;

    private void onGetProfileError() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetProfileError();
        isGetProfileError = false;
    }

    private boolean isGetProfileSuccess;
    private ProfileResponse profileResponse;

    private void onGetProfileSuccess(ProfileResponse profileResponse) {
        // Stored before the view checks so that the replay in onViewStart has the response to pass
        // on.
        this.profileResponse = profileResponse;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetProfileSuccess(this.profileResponse);
        isGetProfileSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetProfileSuccess) onGetProfileSuccess(profileResponse);
        if (isGetProfileError) onGetProfileError();
    }
}
