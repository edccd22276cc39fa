/*
 * Defines the view and presenter roles for a paged brand list. The presenter fetches a page or
 * restarts from the first page, and the view receives each page with a flag saying whether to
 * append it.
 */
package com.bellavio.aeon.customer.ui.brand;

import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BrandContract extends BaseContract {
    public interface View extends BaseView {

        void onGetBranchListSuccess(BrandsResponse brandsResponse, boolean isLoadMore);

        void onGetBranchListError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getListBrand(int currentItem, final int position, boolean isLoadMore);

        void refresh();
    }
}
