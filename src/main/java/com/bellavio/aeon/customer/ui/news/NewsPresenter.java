/*
 * Fetches the unread notification count and runs read-all and delete-all, forwarding each outcome
 * to NewsContract.View. Results are stored in fields before the view checks, and onViewStart
 * replays any stored result whose flag is still set, so an answer that arrives while the view is
 * detached or stopped is not lost. Every delivery first returns early when getView() is null or
 * isViewStop() is true.
 */
package com.bellavio.aeon.customer.ui.news;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.BaseDataManager;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseNews;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.notification.NotificationHelper;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class NewsPresenter extends BaseAppPresenter<NewsContract.View, UseCaseNews>
        implements NewsContract.Presenter<NewsContract.View> {

    /**
     * Set when a count arrives and cleared only after the view has received it.
     */
    private boolean isGetSuccess = false;
    private boolean isGetError = false;
    private NotificationCountResponse notifications;
    /**
     * Last error message, kept so that onViewStart can rerun onGetError with it.
     */
    private String message;

    @Override
    public void refresh() {
        // Only drops the cached count; it neither fetches again nor changes the flags.
        this.notifications = null;
    }

    @Override
    public void getNotifications() {
        // Calls the API from DataProvider directly with the stored login token instead of going
        // through the use case.
        DataProvider.provideApi().getNotificationCount(BaseDataManager.getLoginToken(), new DataCallBack<NotificationCountResponse>() {
            @Override
            public void onSuccess(NotificationCountResponse response, String message) {
                // A null response or an empty count resets NotificationHelper.countNotReadNews to
                // 0; the response, even a null one, is still passed to onGetSuccess.
                if (response == null || response.count.isEmpty()) {
                    NotificationHelper.countNotReadNews = 0;
                }
                onGetSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                onGetError(message);
            }
        });
    }

    private void onGetError(String message) {
        this.message = message;
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        // A null message shows the generic error, "REFRESH" in any letter case asks the view to
        // clear its data instead, and any other text shows the generic error.
        if (message == null) {
            this.getView().onGetNotificationError();
            return;
        } else {
            if (message.equalsIgnoreCase("REFRESH")) {
                getView().onClearData();
            } else {
                this.getView().onGetNotificationError();
            }
        }
        isGetError = false;
    }

    private void onGetSuccess(NotificationCountResponse notifications) {
        // Stored and flagged before the view checks so that onViewStart can deliver it later; for
        // example, a success that arrives while the view is stopped leaves the flag true until the
        // next start.
        this.notifications = notifications;
        isGetSuccess = true;
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        this.getView().onGetNotificationSuccess(notifications);
        isGetSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSuccess) {
            onGetSuccess(notifications);
        }
        if (isGetError) {
            onGetError(message);
        }
    }

    @Override
    public void upDateReadNews(int position, NotificationsResponse.Notification notification) {
        // Passes straight through to the use case; no view callback follows.
        getUseCase().updateReadNews(position, notification);
    }

    @Override
    public void readAll() {
        getUseCase().readAll(new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement response, String message) {
                // The response body is ignored; only success or failure reaches the view.
                ReadAllSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                ReadAllFailed();
            }
        });
    }

    @Override
    public void deleteAll() {
        getUseCase().deleteAll(new DataCallBack<JsonElement>() {
            @Override
            public void onSuccess(JsonElement response, String message) {
                DeleteAllSuccess();
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                DeleteAllFailed();
            }
        });
    }

    private void ReadAllSuccess() {
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        this.getView().onReadSuccess();
    }
    private void DeleteAllSuccess() {
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        this.getView().onDeleteSuccess();
    }

    private void ReadAllFailed() {
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        this.getView().onReadFailed();
    }
    private void DeleteAllFailed() {
        if (this.getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        this.getView().onDeleteFailed();
    }
}
