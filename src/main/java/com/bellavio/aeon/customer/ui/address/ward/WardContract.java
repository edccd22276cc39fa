/*
 * Defines the view and presenter roles for picking a ward. The presenter loads the ward list for a
 * chosen district and answers through the view with either the list or an integer error code.
 */
package com.bellavio.aeon.customer.ui.address.ward;

import android.content.Context;

import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Ward;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class WardContract extends BaseContract {
    public interface View extends BaseView {

        void onGetListWardSuccess(List<Ward> listPromo);

        void onGetListWardFail(int errorCode);

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getWardList(Context context, String province, String districtCode, String districtName, String chosenDistrict, District district);
    }
}
