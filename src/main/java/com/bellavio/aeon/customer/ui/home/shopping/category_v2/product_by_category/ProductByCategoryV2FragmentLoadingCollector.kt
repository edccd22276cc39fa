/*
 * Maps each Boolean from a loading flow onto the fragment: true shows loading, false hides it.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.product_by_category

import kotlinx.coroutines.flow.FlowCollector

class ProductByCategoryV2FragmentLoadingCollector(private val fragment: ProductByCategoryV2Fragment) :
    FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) fragment.showLoading() else fragment.hideLoading()
    }
}
