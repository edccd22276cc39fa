/*
 * Fetches the list of static pages, picks the FAQ entry with StaticPageUtils.getFAQ, and hands its
 * value to the view as the FAQ URL. Nothing is cached: if the view is null when a callback runs,
 * that result or error is dropped.
 */
package com.bellavio.aeon.customer.ui.other.support.question;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class QuestionPresenter
        extends BaseAppPresenter<QuestionContract.View, UseCaseStaticPage>
        implements QuestionContract.Presenter <QuestionContract.View>{


    @Override
    public void getFAQ() {
        getUseCase().getListStaticPages(new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String message) {
                if(getView() == null) return;
                else {
                    StaticPageResponse staticPage = StaticPageUtils.getFAQ(response);
                    // A missing FAQ entry is reported as an empty string, which the fragment
                    // treats as nothing to load rather than as an error.
                    if(staticPage != null)
                        getView().onGetFAQSuccess(staticPage.getValue());
                    else
                        getView().onGetFAQSuccess("");

                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // The base error handling runs even when no view is attached.
                super.onError(throwable, message, code);
                if (getView() == null) return;
                else {
                    getView().onGetError();
                }
            }
        });

    }


}
