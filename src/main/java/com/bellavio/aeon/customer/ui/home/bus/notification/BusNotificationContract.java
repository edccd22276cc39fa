package com.bellavio.aeon.customer.ui.home.bus.notification;

import com.bellavio.aeon.customer.data.helpers.network.param.bus.BusLineNotificationParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusLineNotificationsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

/**
 * Contract for the bus arrival reminder screen: the stops of a line with their times and alarm
 * choices, saving or deleting the reminder, and the reminder list that the alarms are set from.
 */
public class BusNotificationContract extends BaseContract {

    public interface View extends BaseView {

        void onGetBusLineNotificationSuccess(BusLineNotificationsResponse response);

        void onGetBusLineNotificationError(String errorMessage);

        void onAddBusLineNotificationSuccess(BusLineNotificationsResponse response);

        void onAddBusLineNotificationError(String errorMessage, int errorCode);

        void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response);

        void onGetAllBusNotificationError(String errorMessage, int errorCode);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        /**
         * type is the direction, 1 or 2, as the fragment passes it.
         */
        void getBusNotification(String busLineCode, int type);

        /**
         * Sends the same request as getBusNotification.
         */
        void refresh(String busLineCode, int type);

        /**
         * Saves the reminder; an empty time list with alarm 0 deletes it. After a save the
         * reminder list is fetched again so the alarms can be set from it.
         */
        void addBusLineNotification(BusLineNotificationParam param);
    }
}
