/*
 * Declares the calls the main screen's presenter offers and the callbacks its view receives. The
 * presenter loads bus notifications, mall branches, surveys and vendor categories. The mall branch
 * and vendor category loads have no view callback declared here.
 */
package com.bellavio.aeon.customer.ui.main;

import com.bellavio.aeon.customer.data.helpers.network.response.SurveyResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CheckBusNotificationResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class MainContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getAllBusNotification();
        void getMallBranchList(String from);
        void getSurveyList();
        void getCategoryVendorList();
    }

    public interface View extends BaseView {
        void onGetAllBusNotificationSuccess(List<CheckBusNotificationResponse> response);
        void onGetSurveyListSuccess(List<SurveyResponse> response);
        void onGetAllBusNotificationError(String message, int code);
    }
}
