/*
 * Loads the root category list with the current login token and publishes the result as a state
 * flow that the UI observes. Calling onReset, the only public method here, sets the shared loading
 * flag and starts the request. The callback then stores either a SUCCESS state holding the
 * response or a FAIL state with the message and error code, and clears the loading flag in both
 * cases.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.view_model

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CategoryV2ViewModel : BaseViewModel() {

    /**
     * Starts with UiState's default value, so observers have a state before any request finishes.
     * Each later result replaces the whole state rather than adding to it.
     */
    private val _uiStateListRootCategory = MutableStateFlow(UiState<CategoryV2Response>())
    val listRootCategory: StateFlow<UiState<CategoryV2Response>> get() = _uiStateListRootCategory

    private fun fetchListRootCategory() {
        _isLoading.value = true
        api.getListRootCategory(
            token = BaseDataManager.getLoginToken(),
            object : DataCallBack<CategoryV2Response>() {
                override fun onSuccess(v2Response: CategoryV2Response, message: String) {
                    _uiStateListRootCategory.value = UiState(RepoState.SUCCESS, v2Response)
                    _isLoading.value = false
                }

                // On failure the previous response is not kept, because the new FAIL state carries
                // only the message and the error code.
                override fun onError(throwable: Throwable?, message: String?, errorCode: Int) {
                    super.onError(throwable, message, errorCode)
                    _uiStateListRootCategory.value = UiState(RepoState.FAIL, message = message, errorCode = errorCode)
                    _isLoading.value = false
                }
            }
        )
    }

    fun onReset() {
        fetchListRootCategory()
    }
}
