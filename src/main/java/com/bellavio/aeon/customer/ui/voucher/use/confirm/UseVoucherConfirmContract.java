/*
 * Pairs the confirm dialog's view and presenter: the presenter looks up staff info from the
 * entered id and answers the view with either an empty-id notice or the staff id as an int.
 */
package com.bellavio.aeon.customer.ui.voucher.use.confirm;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class UseVoucherConfirmContract extends BaseContract {

    public interface View extends BaseView {

        void onStaffIdEmpty();

        void onGetStaffInfoSuccess(int staffId);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getStaffInfo(String staffId);
    }
}
