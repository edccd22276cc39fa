/*
 * Pairs a cursor string with a mutable ArrayList of ProductResponse items; both are required.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse

data class ProductByFilterResponse(
    val cursor: String,
    val data: java.util.ArrayList<ProductResponse>
)
