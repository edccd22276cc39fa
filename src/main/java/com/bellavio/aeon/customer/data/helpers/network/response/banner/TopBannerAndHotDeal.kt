/*
 * Pairs a language string with a store number that may be null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

class TopBannerAndHotDeal(
    val Lang: String,
    val store: Int?
)
