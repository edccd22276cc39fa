/*
 * Defines the contract for the bus home screen. The presenter loads a branch list by type and a
 * bus notification, and the view receives either the data or an error for each.
 */
package com.bellavio.aeon.customer.ui.home.bus.home;

import com.bellavio.aeon.customer.data.helpers.network.response.bus.BusNotificationResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class BusHomeContract extends BaseContract {
    public interface View extends BaseView {

        void onGetBranchListSuccess(List<Branch> listBranch);

        void onGetBranchListError();

        void onGetBusNotificationSuccess(BusNotificationResponse response);

        void onGetBusNotificationError(String message, int code);
    }

    public interface Presenter<V extends BusHomeContract.View> extends BasePresenter<V> {
        void getBranchList(String type);

        void getNotificationBus();

        /**
         * Reloads both the notification and the branch list for the given type.
         */
        void refresh(String type);
    }
}
