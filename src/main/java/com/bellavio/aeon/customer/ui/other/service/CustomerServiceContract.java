/*
 * Sets how the service list screen and its presenter talk. The view calls getListServices, and the
 * presenter answers through one of three callbacks: success with the list, fail, or error.
 */
package com.bellavio.aeon.customer.ui.other.service;

import com.bellavio.aeon.customer.data.helpers.network.response.staticpage.StaticPageResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class CustomerServiceContract extends BaseContract {

    public interface View extends BaseView {
        void onGetListServicesSuccess(List<StaticPageResponse> response);
        void onGetListServiceFail();
        void onGetListServiceError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getListServices();
    }
}
