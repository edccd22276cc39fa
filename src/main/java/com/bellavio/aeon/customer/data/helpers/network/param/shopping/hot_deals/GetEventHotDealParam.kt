/*
 * Holds hot deal event request values; store defaults to 0, and lang is required.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals

class GetEventHotDealParam(
    val store: Int = 0,
    val lang: String
)
