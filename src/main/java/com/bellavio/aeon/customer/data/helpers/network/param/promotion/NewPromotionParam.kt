/*
 * Holds promotion list query values; only langcode is required, and every other field defaults to
 * null.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.promotion

class NewPromotionParam(
    val type: Int? = null,
    val cursor: String? = null,
    val limit: Int? = null,
    val type_display: Int? = null,
    val langcode: String,
    val storeCode: Int? = null,
    val userId: Int? = null,
)
