/*
 * Holds four required integer price bounds for a search by price.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals

data class SearchByPrice(
    val fromPrice: Int,
    val lowerPrice: Int,
    val overPrice: Int,
    val toPrice: Int
)
