/*
 * Fetches the child categories of one category code with the login token and exposes the result as
 * a state flow for the UI. Calling onReset with a code sets the shared loading flag and starts the
 * request. The callback then stores a SUCCESS state holding the response, or a FAIL state with the
 * message and error code, and clears the loading flag either way.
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

class ChildCategoryViewModel : BaseViewModel() {

    private val _uiStateListChildCategory = MutableStateFlow(UiState<CategoryV2Response>())
    val listChildCategory: StateFlow<UiState<CategoryV2Response>> get() = _uiStateListChildCategory

    /**
     * Each result overwrites the previous state. If two codes are requested back to back, the flow
     * ends on whichever response arrives last, which may not be the last code asked for.
     */
    private fun getListChildCategory(codeCategory: String) {
        _isLoading.value = true
        api.getListChildCategory(
            token = BaseDataManager.getLoginToken(),
            codeCategory = codeCategory,
            object : DataCallBack<CategoryV2Response>() {
                override fun onSuccess(v2Response: CategoryV2Response, message: String) {
                    _uiStateListChildCategory.value = UiState(RepoState.SUCCESS, v2Response)
                    _isLoading.value = false
                }

                override fun onError(throwable: Throwable?, message: String?, errorCode: Int) {
                    super.onError(throwable, message, errorCode)
                    _uiStateListChildCategory.value = UiState(RepoState.FAIL, message = message, errorCode = errorCode)
                    _isLoading.value = false
                }
            }
        )
    }

    fun onReset(codeCategory: String) {
        getListChildCategory(codeCategory)
    }
}
