/*
 * Forwards each filter-condition state emitted by a flow to ProductByCategoryV2Fragment.
 * handleStateFlow gets two lambdas: one hands the possibly null result to
 * getFilterConditionSuccess, the other calls getFilterConditionFail without arguments.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import com.bellavio.aeon.customer.data.helpers.network.response.hot_deal.FilterConditionResponse
import com.bellavio.aeon.customer.utils.extension.UiState
import com.bellavio.aeon.customer.utils.extension.handleStateFlow

import kotlinx.coroutines.flow.FlowCollector

class ProductByCategoryV2FragmentFilterConditionCollector(private val fragment: ProductByCategoryV2Fragment) :
    FlowCollector<UiState<FilterConditionResponse>> {
    override suspend fun emit(value: UiState<FilterConditionResponse>) {
        value.handleStateFlow({ fragment.getFilterConditionSuccess(value.result) }, { fragment.getFilterConditionFail() })
    }
}
