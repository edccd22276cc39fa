/*
 * Declares the view and presenter pair for the first registration detail step. The presenter's
 * checkInputData takes the entered fields, and the view hears back through onInputDataError with a
 * numeric code, onError with a message, or onInputDataSuccess.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step1;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class RegisterNewDetailStep1Contract extends BaseContract {

    public interface View extends BaseView {
        void onInputDataError(int errorCode);

        void onError(String mess);

        void onInputDataSuccess();

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void checkInputData(String typeId,
                            String name,
                            int gender,
                       String phone,
                       String region,
                       String birthDay,
                       int validation);

    }
}
