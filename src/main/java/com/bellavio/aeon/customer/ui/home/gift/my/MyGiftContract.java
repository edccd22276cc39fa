/*
 * Declares the two sides of the gift list screen: the presenter starts a plain or a filtered
 * request for a range of items, and the view gets back a success or an error result for each kind.
 */
package com.bellavio.aeon.customer.ui.home.gift.my;

import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class MyGiftContract extends BaseContract {
    public interface View extends BaseView {
        void onGetListGiftSuccess(ListMyGiftResponse listGiftResponse, boolean showLoading);

        void onGetListGiftError(String error);

        void onGetListGiftByFilterSuccess(ListMyGiftResponse listGiftResponse, boolean showLoading);

        void onGetListGiftByFilterError(String error);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * from and to are item offsets; the fragment passes to as from plus the page size.
         */
        void onGetMyGift(final int from, final int to, boolean showLoading);

        void getListGiftByFilter(final int from, final int to, int selectedStatus, int selectedCategory, boolean isLoadMore);
    }
}
