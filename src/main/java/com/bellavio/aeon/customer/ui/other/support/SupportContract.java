/*
 * Declares the support screen contract: the presenter loads and refreshes a branch list by id and
 * handles profile deletion, and the view receives either the list or an error signal.
 */
package com.bellavio.aeon.customer.ui.other.support;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

/***************************************************************************************************
 ** The Contract
 **
 ***************************************************************************************************/
public class SupportContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBranchList(String id);

        void onDeleteProfile();

        /**
         * SupportFragment calls this with null when the user taps retry.
         */
        void refresh(String id);
    }

    public interface View extends BaseView {

        /**
         * The fragment fills both its hotline and its email list from this single list.
         */
        void onGetBranchListSuccess(List<Branch> listBranch);

        void onGetBranchListError();
    }
}
