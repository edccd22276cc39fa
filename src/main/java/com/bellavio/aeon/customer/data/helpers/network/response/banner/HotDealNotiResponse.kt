/*
 * Holds one optional image URL, which is null when absent.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

class HotDealNotiResponse (
    val url_image: String? = null,
)
