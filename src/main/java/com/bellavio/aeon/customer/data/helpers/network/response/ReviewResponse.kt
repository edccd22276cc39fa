/*
 * Holds a status flag, an address string and an image that may be null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response

/**
 * A plain class, not a data class, so no equals or copy is generated.
 */
class ReviewResponse(
    val status: Boolean,
    val url_address: String,
    val image: String?
)
