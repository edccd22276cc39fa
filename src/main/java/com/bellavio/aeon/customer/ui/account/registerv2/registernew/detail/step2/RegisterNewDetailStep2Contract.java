/*
 * Defines how the second registration step's view and presenter talk to each other. The presenter
 * checks the entered address and store, loads a store list and re-sorts it by a location, and
 * reports each outcome back through the view callbacks.
 */
package com.bellavio.aeon.customer.ui.account.registerv2.registernew.detail.step2;

import android.location.Location;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class RegisterNewDetailStep2Contract extends BaseContract {
    public interface View extends BaseView {

        void onInputDataSuccess();

        /**
         * The view turns the code into a message; the fragment handles 6, 7, 8, 9 and 19 and
         * ignores any other value.
         */
        void onInputDataError(int code);
        void onGetStoreSuccess(List<Branch> storeList);
        void onGetStoreError();
        void onUpdateListStore(List<Branch> storeList);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void checkInputData(String addressNum, String wardCode, String districtCode, String cityCode, int storeCode);
        void getListStore(String provinceCode);
        void sortListStore(Location location);
    }
}
