/*
 * Declares the news calls: listing notifications by read flag and language, loading one detail,
 * and marking all read or deleting all. The mark-all and delete-all calls deliver untyped
 * JsonElement results. Marking a single item read takes no callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.google.gson.JsonElement;
import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationDetailResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationsResponse;

public interface UseCaseNews extends BaseUseCase {
    void getNotifications(boolean isRead, String langCode, DataCallBack<NotificationsResponse> dataCallBack);

    void getNotificationDetail(String id, DataCallBack<NotificationDetailResponse> dataCallBack);

    /**
     * Takes both a list position and the notification itself, and gives the caller no completion
     * signal.
     */
    void updateReadNews(int position, NotificationsResponse.Notification notification);

    void readAll(DataCallBack<JsonElement> dataCallBack);

    void deleteAll(DataCallBack<JsonElement> dataCallBack);
}
