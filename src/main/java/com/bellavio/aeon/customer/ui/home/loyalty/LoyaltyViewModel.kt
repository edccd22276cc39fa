/*
 * Holds the state of the stamp-detail request for the loyalty detail screen. Each fetch method
 * sets the inherited loading flag and calls its own endpoint on the inherited api with store and
 * ref. It then stores the outcome in detail as a UiState: SUCCESS with the response, or FAIL with
 * the message and code. Loading is cleared on both paths. Until a callback arrives, detail holds a
 * default UiState().
 */
package com.bellavio.aeon.customer.ui.home.loyalty

import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.StampDetailResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class LoyaltyViewModel : BaseViewModel() {

    /*
    * stamp detail state
    * @see StampDetailResponse
    */
    private val _detail = MutableStateFlow<UiState<StampDetailResponse>>(UiState())
    /**
     * Read-only view of _detail, so only this view model's callbacks can change it.
     */
    val detail: StateFlow<UiState<StampDetailResponse>> = _detail

    /**
     * Fetches the plain stamp detail. A null response is still recorded as SUCCESS.
     */
    fun getReview(store: String, ref: String) {
        _isLoading.value = true
        api.getDetailStamp(
            store, ref,
            object : DataCallBack<StampDetailResponse>() {
                override fun onSuccess(response: StampDetailResponse?, message: String?) {
                    _detail.value = UiState(RepoState.SUCCESS, response)
                    _isLoading.value = false
                }

                override fun onError(throwable: Throwable, message: String?, code: Int) {
                    // The base error handling runs first, then the failure is published with its
                    // message and HTTP-style code.
                    super.onError(throwable, message, code)
                    _detail.value = UiState(RepoState.FAIL, message = message, code = code)
                    _isLoading.value = false
                }
            })
    }

    /**
     * Same flow as getReview but calls getDetailStampCode. Both write to the same detail flow, so
     * whichever callback finishes last sets the state.
     */
    fun getReviewCode(store: String, ref: String) {
        _isLoading.value = true
        api.getDetailStampCode(
            store, ref,
            object : DataCallBack<StampDetailResponse>() {
                override fun onSuccess(response: StampDetailResponse?, message: String?) {
                    _detail.value = UiState(RepoState.SUCCESS, response)
                    _isLoading.value = false
                }

                override fun onError(throwable: Throwable, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    _detail.value = UiState(RepoState.FAIL, message = message, code = code)
                    _isLoading.value = false
                }
            })
    }
}
