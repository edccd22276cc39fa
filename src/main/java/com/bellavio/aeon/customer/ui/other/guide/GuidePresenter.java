/*
 * Fetches the static page list and hands the ownership page's value to the guide view. A result or
 * error that arrives while the view is missing or stopped is kept behind a flag and replayed from
 * onViewStart. Each flag is cleared only after the view has actually received the callback.
 */
package com.bellavio.aeon.customer.ui.other.guide;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class GuidePresenter extends BaseAppPresenter<GuideContract.View, UseCaseStaticPage> implements GuideContract.Presenter<GuideContract.View> {

    /**
     * True from a successful response until the view is given the link; onViewStart reads it
     * together with listResponse.
     */
    private boolean isGetGuideSuccess;
    private List<StaticPageResponse> listResponse;
    private boolean isGetError = false;

    @Override
    public void getGuideStaticPages() {
        showLoading(false);
        getUseCase().getListStaticPages(handleCallBackSilence(false, new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String message) {
                isGetGuideSuccess = true;
                doOnGetGuideSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs the callback's default error handling before flagging the error for
                // delivery.
                super.onError(throwable, message, code);
                isGetError = true;
                onGetError();
            }
        }));
    }

    private void doOnGetGuideSuccess(List<StaticPageResponse> response) {
        listResponse = response;
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        StaticPageResponse ownerShip = StaticPageUtils.getOwnership(response);
        if (ownerShip != null) {
            getView().onGetGuideSuccess(ownerShip.getValue());
        } else {
            // An empty link is sent when there is no ownership page. The fragment ignores an empty
            // link, so nothing loads and no error is shown.
            getView().onGetGuideSuccess("");
        }
        isGetGuideSuccess = false;
    }

    private void onGetError() {
        if (getView() == null)
            return;
        if (isViewStop())
            return;
        getView().onGetError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetGuideSuccess) {
            doOnGetGuideSuccess(listResponse);
        }

        if (isGetError) {
            onGetError();
        }
    }
}
