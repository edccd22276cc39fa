/*
 * Defines the two sides of the mall picker: the view receives the branch list and the result of
 * saving a store, and the presenter loads branches for a page type and saves a chosen store by its
 * integer code.
 */
package com.bellavio.aeon.customer.ui.home.shopping.selectmalldefault;

import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class SelectMallDefaultContract extends BaseContract {

    public interface View extends BaseView {
        void onGetBranchesListSuccess(List<Branch> response);
        void onUpdateShoppingStoreSuccess();
        void onUpdateShoppingStoreError(String code);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBranchesList(String typePage);
        void updateShoppingStore(int code);
    }
}
