/*
 * Pairs a non-null cursor string with a list of Brand records.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.brand

data class BrandsResponse(
    val cursor: String,
    val data: List<Brand>
)
