/*
 * Holds one hot-deal event, with its main and sale products kept as raw JsonElement lists rather
 * than typed objects.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

import com.google.gson.JsonElement

/**
 * isNotExpired defaults to true when a constructor call leaves it out.
 */
data class HotDealEventResponseItem(
    val description: String,
    val endDate: Long,
    val endDateShow: Any,
    val idCondition: String,
    val image: String,
    val listCondition: List<String>,
    val mainProduct: List<JsonElement>,
    val saleProduct: List<JsonElement>,
    val startDate: Long,
    val startDateShow: Int,
    val isNotExpired: Boolean = true,
    val title: String,
    val color: String
)
