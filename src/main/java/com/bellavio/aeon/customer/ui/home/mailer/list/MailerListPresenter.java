/*
 * Loads the mailer list and holds the outcome until a view can show it. Each callback first stores
 * the result or sets an error flag. The result is delivered at once if the view is attached and
 * running; otherwise onViewStart replays it. A flag is cleared only after delivery, so each result
 * is shown once.
 */
package com.bellavio.aeon.customer.ui.home.mailer.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.MailerUtils;
import com.bellavio.aeon.customer.data.helpers.network.response.mailer.child.ShoppingGuidesItem;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailer;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class MailerListPresenter extends BaseAppPresenter<MailerListContract.View, UseCaseMailer> implements MailerListContract.Presenter<MailerListContract.View> {

    private List<ShoppingGuidesItem> listShoppingGuide;
    private boolean isGetError = false;
    /**
     * Each flag stays set from the callback until the matching result reaches the view.
     */
    private boolean isGetMailerSuccess;

    @Override
    public void getMailerList() {
        showLoading(false);
        getUseCase().getMailer(handleCallBackSilence(false, new DataCallBack<MailerResponse>() {
            @Override
            public void onSuccess(MailerResponse response, String messageStatus) {
                isGetMailerSuccess = true;
                doOnGetMailerListSuccess(MailerUtils.getListMailer(response));
            }

            @Override
            public void onError(Throwable throwable, String reason, int level) {
                super.onError(throwable, reason, level);
                isGetError = true;
                onGetError();
            }
        }));

    }

    private void doOnGetMailerListSuccess(List<ShoppingGuidesItem> list) {
        // The list is kept even when the view is absent, so onViewStart can replay the same list
        // later.
        this.listShoppingGuide = list;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetMailerListSuccess(list);
        isGetMailerSuccess = false;
    }

    private void onGetError() {
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetMailerError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Both branches can run when a success and a later error are each pending. In that case
        // the success is delivered first.
        if (isGetMailerSuccess) {
            doOnGetMailerListSuccess(listShoppingGuide);
        }
        if (isGetError) {
            onGetError();
        }
    }
}
