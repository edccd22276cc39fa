/*
 * Fetches all static pages and hands the value of the mailer catalog entry to the view as the
 * viewer link. Every outcome ends in onGetMailerSuccess, so the fragment loads something whenever
 * its view is attached and not stopped.
 */
package com.bellavio.aeon.customer.ui.home.mailer;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageUtils;
import com.bellavio.aeon.customer.data.usecases.UseCaseStaticPage;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class MailerPresenter extends BaseAppPresenter<MailerContract.View, UseCaseStaticPage> implements MailerContract.Presenter<MailerContract.View> {


    @Override
    public void getMailerStaticPages() {
        // A failed request also passes an empty link, so the fragment loads its own URL.
        getUseCase().getListStaticPages(new DataCallBack<List<StaticPageResponse>>() {
            @Override
            public void onSuccess(List<StaticPageResponse> response, String messageStatus) {
                // Returns early on a detached view. The stop check is made separately in each
                // branch below.
                if (getView() == null) return;

                StaticPageResponse mailerResponse = StaticPageUtils.getMailerCatalog(response);
                if (mailerResponse != null) {
                    if (getView() == null || isViewStop()) {
                        return;
                    }
                    getView().onGetMailerSuccess(mailerResponse.getValue());
                } else {
                    if (getView() == null || isViewStop()) {
                        return;
                    }
                    // A missing catalog entry gives an empty link, which makes the fragment load
                    // the mailer URL without the prefix.
                    getView().onGetMailerSuccess("");
                }

            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                if (getView() == null || isViewStop()) {
                    return;
                }
                getView().onGetMailerSuccess("");
            }
        });
    }
}
