/*
 * Forwards each category-list state emitted by a flow to ProductByCategoryV2Fragment.
 * handleStateFlow gets two lambdas: one passes the response's param, or null, to
 * getCategoriesSuccess, the other calls getCategoriesFail.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2.CategoryV2Response
import com.bellavio.aeon.customer.utils.extension.UiState
import com.bellavio.aeon.customer.utils.extension.handleStateFlow

import kotlinx.coroutines.flow.FlowCollector

class ProductByCategoryV2FragmentCategoriesCollector(private val fragment: ProductByCategoryV2Fragment) :
    FlowCollector<UiState<CategoryV2Response>> {
    override suspend fun emit(value: UiState<CategoryV2Response>) {
        value.handleStateFlow({ fragment.getCategoriesSuccess(value.result?.param) }, { fragment.getCategoriesFail() })
    }
}
