/*
 * Holds a required boolean status and a url_address string.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.loyalty

data class StampDetailResponse (
    val status: Boolean,
    val url_address: String
)
