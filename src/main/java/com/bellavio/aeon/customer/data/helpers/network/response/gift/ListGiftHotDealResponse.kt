/*
 * Pairs a cursor string with a mutable ArrayList of GiftResponse items.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.gift

data class ListGiftHotDealResponse(
    val cursor: String,
    val data: ArrayList<GiftResponse>
)
