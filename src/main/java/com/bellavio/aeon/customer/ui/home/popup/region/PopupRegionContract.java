/*
 * Defines the contract for the region popup: the presenter takes a chosen area code to update, and
 * the view gets either success or an error message.
 */
package com.bellavio.aeon.customer.ui.home.popup.region;

import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class PopupRegionContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void updateArea(String areaCode);

    }

    public interface View extends BaseView{

        void onUpdateAreaSuccess();

        void onUpdateAreaError(String msg);
    }

}
