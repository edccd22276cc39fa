/*
 * Declares the view and presenter pair for the shopping search screen: the presenter fetches
 * suggested keywords and a slice of fair events for a store, then reports back through the view's
 * success and error callbacks.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.model.Item;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class SearchShoppingContract extends BaseContract {
	public interface View extends BaseView {
		void doOnGetListKeySuccess(List<Item> items);
		void getAeonFairListError();
		void doOnGetAeonFairSuccess(ListEventResponse listEventResponse);
	}

	public interface Presenter<V extends View> extends BasePresenter<V> {
		void getListKeyWord(boolean showProgress);
		/**
		 * start and end bound the slice of events requested; the fragment passes start and start
		 * plus 5.
		 */
		void getAeonFair(int  storeCode, int start, int end, boolean showProgress);
	}
}
