/*
 * Pairs a non-null cursor string with data text that may be null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response

data class InsuranceResponse(
    val cursor: String,
    val data: String?
)
