/*
 * Pairs the province picker's view and presenter. The presenter is asked for the list, given the
 * chosen province, and answers through one of two view callbacks: the list on success or an
 * integer error code on failure.
 */
package com.bellavio.aeon.customer.ui.address.province;

import android.content.Context;

import com.bellavio.aeon.customer.ui.address.model.Province;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class ProvinceContract extends BaseContract {
    public interface View extends BaseView {
        void onGetProvinceSuccess(List<Province> provinces);

        void onGetProvinceFail(int errorCode);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getProvinceList(Context context, String chosenProvince);
    }
}
