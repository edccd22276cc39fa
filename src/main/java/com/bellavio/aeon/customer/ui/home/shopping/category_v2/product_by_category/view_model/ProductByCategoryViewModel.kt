/*
 * Loads two independent things for a category screen: the filter conditions for its products and
 * its child categories. Each result is published as a UiState through its own StateFlow. Only the
 * child-category request touches the shared loading flag, so the filter-condition request can run
 * without showing the loading indicator.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category.view_model

import com.bellavio.aeon.customer.data.BaseDataManager
import com.bellavio.aeon.customer.data.DataCallBack
import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.FilterConditionV2Param
import com.bellavio.aeon.customer.ui.xbase.BaseViewModel
import com.bellavio.aeon.customer.utils.extension.RepoState
import com.bellavio.aeon.customer.utils.extension.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ProductByCategoryViewModel : BaseViewModel() {
    /**
     * It starts as an empty UiState until getFilterCondition gets its first reply.
     */
    private val _uiFilterCondition : MutableStateFlow<UiState<FilterConditionResponse>> = MutableStateFlow(UiState())
    val uiFilterCondition: StateFlow<UiState<FilterConditionResponse>> = _uiFilterCondition

    private val _uiStateListChildCategory: MutableStateFlow<UiState<CategoryV2Response>> = MutableStateFlow(
        UiState())
    val listChildCategory: StateFlow<UiState<CategoryV2Response>> = _uiStateListChildCategory

    /**
     * Fetches the filter options for the given param. On failure it publishes FAIL without the
     * message or code, so the screen has no error text to show from this state.
     */
    fun getFilterCondition(param: FilterConditionV2Param) {
        api.getFilterConditionProduct(BaseDataManager.getLoginToken(), param,
            object : DataCallBack<FilterConditionResponse>() {
                override fun onSuccess(response: FilterConditionResponse, message: String?) {
                    _uiFilterCondition.value = UiState(RepoState.SUCCESS, response)
                }

                override fun onError(throwable: Throwable?, message: String?, code: Int) {
                    super.onError(throwable, message, code)
                    _uiFilterCondition.value = UiState(RepoState.FAIL)
                }
            })
    }

    /**
     * Sets loading before the request and clears it in both callbacks. The child-category state is
     * published before loading turns false, so observers see the data by the time the indicator
     * hides.
     */
    fun getListChildCategory(codeCategory: String) {
        _isLoading.value = true
        api.getListChildCategory(BaseDataManager.getLoginToken(), codeCategory, object : DataCallBack<CategoryV2Response>(){
            override fun onSuccess(v2Response: CategoryV2Response, message: String) {
                _uiStateListChildCategory.value = UiState(RepoState.SUCCESS, data = v2Response)
                _isLoading.value = false
            }

            override fun onError(throwable: Throwable?, message: String?, code: Int) {
                super.onError(throwable, message, code)
                // Unlike getFilterCondition, this failure keeps the server message and code for
                // the screen.
                _uiStateListChildCategory.value = UiState(RepoState.FAIL, mess = message, code = code)
                _isLoading.value = false
            }
        })
    }
}
