/*
 * Loads every static page through the use case and passes only the service pages on to the view. A
 * null response counts as a failure, and a request error reaches the view's error callback after
 * the base handling. If the view is gone, nothing is reported.
 */
package com.bellavio.aeon.customer.ui.other.service;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class CustomerServicePresenter extends BaseAppPresenter<CustomerServiceContract.View, UseCaseStaticPage>
        implements CustomerServiceContract.Presenter<CustomerServiceContract.View> {

    @Override
    public void getListServices() {
        getUseCase().getListStaticPages(new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String msg) {
                if (getView() != null) {
                    if (response != null) {
                        // Keep only the static pages that describe services
                        List<StaticPageResponse> listService = new ArrayList<>();
                        for (StaticPageResponse item : response) {
                            // The code match ignores case. For codes AEONSERVICE, aeonservice and
                            // ABOUT, the first two are kept, and a response with no match still
                            // reports success with an empty list.
                            if ((item.getCode().equalsIgnoreCase("AEONSERVICE"))) {
                                listService.add(item);
                            }
                        }
                        getView().onGetListServicesSuccess(listService);
                    } else
                        getView().onGetListServiceFail();
                }

            }

            @Override
            public void onError(Throwable e, String tag, int code) {
                // The base handling runs first, and only then is the view told about the failure.
                super.onError(e, tag, code);
                if (getView() != null)
                    getView().onGetListServiceError();
            }
        });
    }
}
