/*
 * Defines the contract between the district picker screen and its presenter. The presenter loads
 * districts for a province from its code and name, the name of the currently chosen district and
 * the Province object. It answers the view with either the district list or an integer error code.
 */
package com.bellavio.aeon.customer.ui.address.district;

import android.content.Context;

import com.bellavio.aeon.customer.ui.address.model.District;
import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class DistrictContract extends BaseContract {
    public interface View extends BaseView {
        void onGetListDistrictSuccess(List<District> listDistrict);
        void onGetListDistrictFail(int errorCode);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getDistrictList(Context context, String provinceCode, String provinceName, String chosenDistrict, Province province);
    }
}
