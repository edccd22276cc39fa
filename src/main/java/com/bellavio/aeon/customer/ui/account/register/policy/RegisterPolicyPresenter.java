/*
 * Fetches the static pages for the registration policy screen and passes the policy page link, or
 * an error, to the view. The result and a pending flag are kept until an attached, started view
 * receives them. onViewStart replays anything skipped while the view was stopped, and each
 * delivery method clears its flag once the view has it.
 */
package com.bellavio.aeon.customer.ui.account.register.policy;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseRegisterPolicy;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class RegisterPolicyPresenter  extends BaseAppPresenter<RegisterPolicyContract.View, UseCaseRegisterPolicy> implements RegisterPolicyContract.Presenter<RegisterPolicyContract.View> {

    private boolean isGetStaticPageSuccess;
    /**
     * Stored even when the view is gone, so onViewStart can redeliver it.
     */
    private List<StaticPageResponse> listResponse;
    private boolean isGetError = false;

    @Override
    public void getRegisterStaticPages() {
        showLoading(false);
        // The callback is wrapped by handleCallBackSilence, and onError calls super first, then
        // raises the replay flag.
        getUseCase().getRegisterStaticPages(handleCallBackSilence(false, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String message) {
                isGetStaticPageSuccess = true;
                doOnGetSuccess(response);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                isGetError = true;
                onGetError();
            }
        }));
    }

    private void doOnGetSuccess(List<StaticPageResponse> response) {
        listResponse = response;
        if(getView() == null) {
            return;
        }
        if(isViewStop()){
            return;
        }
        // When getRegisterPolicy finds no policy entry, an empty link is still sent, so the view
        // leaves its loading state.
        StaticPageResponse registerPolicyPageLink = StaticPageUtils.getRegisterPolicy(response);
        if(registerPolicyPageLink != null) {
            getView().onGetRegisterStaticSuccess(registerPolicyPageLink.getValue());
        } else {
            getView().onGetRegisterStaticSuccess("");
        }
        // Cleared only after delivery; the early returns above keep it set for onViewStart.
        isGetStaticPageSuccess = false;
    }

    private void onGetError() {
        if(getView() == null) {
            return;
        }
        if(isViewStop()){
            return;
        }
        getView().onGetError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Each flag is checked separately, so a stored success and a stored error are both
        // replayed if both are pending.
        if(isGetStaticPageSuccess) {
            doOnGetSuccess(listResponse);
        }
        if(isGetError) {
            onGetError();
        }
    }

}
