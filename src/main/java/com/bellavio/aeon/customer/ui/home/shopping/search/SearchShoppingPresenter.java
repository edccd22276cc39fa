/*
 * Fetches keywords and events through the use case and passes the results to the view, dropping
 * them if the view is gone. Keyword responses become Items built from each entry's id as a string
 * and its name, appended to a list the presenter keeps across calls and hands to the view as the
 * same object. Event errors first go through the callback's default error handling, then hide the
 * fair section on the view.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.KeyWordResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.model.Item;
import com.bellavio.aeon.customer.data.usecases.UseCaseSearchShopping;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchShoppingPresenter extends BaseAppPresenter<SearchShoppingContract.View, UseCaseSearchShopping>
		implements SearchShoppingContract.Presenter<SearchShoppingContract.View> {
	/**
	 * Built up across keyword responses and never cleared in this class; the fragment holds and
	 * clears this same instance when it refreshes.
	 */
	private List<Item> items = new ArrayList<>();
	@Override
	public void getListKeyWord(boolean showProgress) {
		// handleCallBackSilence wraps the callback, with showProgress passed through to it.
		getUseCase().getKeywordSearchShopping(handleCallBackSilence(showProgress, new DataCallBack<KeyWordResponse>() {
			@Override
			public void onSuccess(KeyWordResponse mKeyWordResponse, String message) {
				doOnGetListKeyWordSuccess(mKeyWordResponse);
			}
		}));
	}
	@Override
	public void getAeonFair(int  storeCode, int start, int end, boolean showProgress) {
		getUseCase().getEvents(storeCode, start, end, handleCallBackSilence(showProgress, new DataCallBack<ListEventResponse>() {
			@Override
			public void onSuccess(ListEventResponse listEventResponse, String message) {
				getAeonFairListSuccess(listEventResponse);
			}

			@Override
			public void onError(Throwable throwable, String message, int code) {
				// The default error handling runs before the view is told to hide the fair
				// section.
				super.onError(throwable, message, code);
				getAeonFairListError();
			}
		}));

	}
	private void getAeonFairListError() {
		// The error path checks only for a missing view, while the success paths also skip a
		// stopped view.
		if(getView() == null) return;
		getView().getAeonFairListError();
	}
	private void getAeonFairListSuccess(ListEventResponse listEventResponse) {
		if(getView() == null) return;
		if(isViewStop()) return;
		getView().doOnGetAeonFairSuccess(listEventResponse);
	}

	private void doOnGetListKeyWordSuccess(KeyWordResponse mKeyWordResponse) {
		if(getView()== null) return;
		if(isViewStop()) return;
		// Each entry's id must be non-null, since it is turned into a string for the Item.
		for (int i = 0; i < mKeyWordResponse.getParam().size(); i++) {
			items.add(new Item(mKeyWordResponse.getParam().get(i).getId().toString(), mKeyWordResponse.getParam().get(i).getName()));
		}
		getView().doOnGetListKeySuccess(items);
	}

}
