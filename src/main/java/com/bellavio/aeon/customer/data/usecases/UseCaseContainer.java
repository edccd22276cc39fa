/*
 * Mixes direct queries, which return a language string and two booleans, with a beacon setter. It
 * also declares two notification calls that report only through callbacks. The setter pairs with
 * isTurnOnBeacon.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationCountResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.NotificationReadResponse;

public interface UseCaseContainer extends BaseUseCase{
    String getLanguage();
    boolean needLogin();
    boolean isTurnOnBeacon();
    void setTurnOnBeacon(boolean isTurnOn);
    void getNotReadNewsCount(DataCallBack<NotificationCountResponse> dataCallBack);
    void updateReadNews(String id, DataCallBack<NotificationReadResponse> dataCallBack);
}
