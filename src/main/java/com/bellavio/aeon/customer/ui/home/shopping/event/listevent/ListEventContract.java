/*
 * Declares the two sides of the fair event list: the presenter fetches a window of events for a
 * store, and the view receives either that page with its load-more flag or a bare error.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listevent;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListEventContract extends BaseContract {
    public interface View extends BaseView {
        void onGetAeonFairSuccess(ListEventResponse eventResponse, boolean isLoadmore);

        void onGetAeonFairError();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void refresh();

        void getAllAeonFair(int store_id, int from_page, int to_page, boolean isLoadMore);
    }
}
