/*
 * Fetches review data through the api and publishes it as a StateFlow of UiState, next to the base
 * class's loading flag. The callback sets the review state before lowering the flag, so collectors
 * see the result before loading ends.
 */
package com.bellavio.aeon.customer.ui.review

import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.ReviewResponse
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ReviewViewModel : BaseViewModel() {

    /**
     * Starts as a default UiState so collectors have a value before any load.
     */
    private val _review = MutableStateFlow<UiState<ReviewResponse>>(UiState())
    val review: StateFlow<UiState<ReviewResponse>> = _review

    fun loadReview() {
        _isLoading.value = true

        api.getReview(object : DataCallBack<ReviewResponse?>() {
            override fun onSuccess(response: ReviewResponse?, message: String?) {
                _review.value = UiState(RepoState.SUCCESS, response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                // The error message and code travel with the FAIL state, and the response is left
                // unset.
                _review.value = UiState(RepoState.FAIL, error = message, code = code)
                _isLoading.value = false
            }
        })
    }
}
