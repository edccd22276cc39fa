/*
 * Groups filter options as lists: brand and size as strings, price as PriceCondition objects.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

data class FilterConditionResponse(
    val brand_condition: List<String>,
    val price_condtion: List<PriceCondition>,
    val size_condition: List<String>
)
