/*
 * Wraps one page of products together with a cursor string; both fields are non-null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse

data class ProductV2Response(
    val cursor: String,
    val data: List<ProductResponse>
)
