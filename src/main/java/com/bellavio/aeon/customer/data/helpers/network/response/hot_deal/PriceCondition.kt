/*
 * Pairs a numeric id with a name; data-class equality compares both fields.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

data class PriceCondition(
    val id: Int,
    val name: String
)
