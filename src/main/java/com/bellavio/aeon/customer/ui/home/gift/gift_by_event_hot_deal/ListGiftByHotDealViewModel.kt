/*
 * Fetches pages of hot-deal gifts through the api callback. It publishes each outcome as a UiState
 * on listGift and toggles the shared loading flag. The cursor from each successful response is
 * kept and sent with the next call, so repeated calls continue through the pages.
 */
package com.bellavio.aeon.customer.ui.home.gift.gift_by_event_hot_deal

import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals.SearchHotDealParam
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListGiftHotDealResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ListGiftByHotDealViewModel : BaseViewModel() {

    /**
     * Starts with a default UiState, which collectors receive before any request finishes.
     */
    private val _listGift = MutableStateFlow(UiState<ListGiftHotDealResponse>())
    val listGift: StateFlow<UiState<ListGiftHotDealResponse>> = _listGift

    // Paging cursor from the last response, sent with the next request
    private var cursor = ""

    /**
     * Mutates the caller's params by overwriting its cursor. The first call sends an empty cursor.
     */
    fun getListGift(params: SearchHotDealParam) {
        _isLoading.value = true
        params.cursor = cursor
        api.getListGiftHotDeal(params, object : DataCallBack<ListGiftHotDealResponse>() {
            override fun onSuccess(response: ListGiftHotDealResponse?, message: String?) {
                // A response without a cursor stores an empty one, so the next request is sent the
                // way the first one was.
                cursor = response?.cursor.orEmpty()
                _listGift.value = UiState(RepoState.SUCCESS, response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                // The base handler runs before the failed state is published. The cursor is left
                // unchanged, so a later call asks for the same page again.
                super.onError(throwable, message, code)
                _listGift.value = UiState(RepoState.FAIL, message = message, code = code)
                _isLoading.value = false
            }
        })
    }
}
