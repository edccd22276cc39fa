/*
 * Fetches the full list of static pages and picks the kid club entry out of it for the view. Both
 * callbacks drop the result when the view is detached or stopped, so nothing reaches a view that
 * isn't being shown.
 */
package com.bellavio.aeon.customer.ui.home.kidclub;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class KidClubPresenter extends BaseAppPresenter<KidClubContract.View,UseCaseStaticPage> implements KidClubContract.Presenter<KidClubContract.View> {

    @Override
    public void getKidClubStaticPage() {
        getUseCase().getListStaticPages(new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String messageStatus) {
                if (getView() == null || isViewStop()) {
                    return;
                }
                StaticPageResponse kidClubResponse = StaticPageUtils.getKidClub(response);
                if (kidClubResponse != null) {
                    getView().onGetKidClubSuccess(kidClubResponse.getValue());
                } else {
                    // A missing kid club entry still counts as success. The fragment receives an
                    // empty link and loads nothing, and it does not show the error state.
                    getView().onGetKidClubSuccess("");
                }
            }

            @Override
            public void onError(Throwable throwable, String reason, int level) {
                // The base error handling runs first, even when the view is gone. Only the view
                // notification depends on the check below.
                super.onError(throwable, reason, level);
                if (getView() == null || isViewStop()) {
                    return;
                }
                getView().onGetError();
            }
        });
    }
}
