/*
 * Pairs the notification screen's presenter with its view: the presenter fetches counts, marks
 * items read and runs read-all and delete-all, and the view gets a callback for each outcome.
 */
package com.bellavio.aeon.customer.ui.news;

import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class NewsContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getNotifications();

        void refresh();

        /**
         * Takes the list position along with the notification; NewsPresenter passes both straight
         * to the use case.
         */
        void upDateReadNews(int position, NotificationsResponse.Notification notification);

        void readAll();

        void deleteAll();
    }

    public interface View extends BaseView {

        void onGetNotificationError();

        void onGetNotificationSuccess(NotificationCountResponse data);
        /**
         * Called instead of onGetNotificationError when the presenter's error message equals
         * "REFRESH", ignoring case.
         */
        void onClearData();

        void onReadSuccess();
        void onDeleteSuccess();
        void onReadFailed();
        void onDeleteFailed();
    }
}
