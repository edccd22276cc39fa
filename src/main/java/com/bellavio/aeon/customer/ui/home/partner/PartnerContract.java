/*
 * Declares the partner branch screen's agreement: the presenter loads or reloads branches for an
 * event type string, and the view gets the list or an error signal that carries no details.
 */
package com.bellavio.aeon.customer.ui.home.partner;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class PartnerContract extends BaseContract {
    public interface View extends BaseView {
        void onGetBranchListSuccess(List<Branch> listData);

        void onGetBranchListError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBranchList(String eventType);

        void refresh(String eventType);
    }
}
