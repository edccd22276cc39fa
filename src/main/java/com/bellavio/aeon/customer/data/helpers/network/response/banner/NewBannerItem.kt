/*
 * Plain data holder for one banner entry, with every field non-null, an order number, and start
 * and end strings for separate apply and display windows.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

data class NewBannerItem(
    val applyend: String,
    val applystart: String,
    val contenttype: Int,
    val description: String,
    val displayend: String,
    val displaystart: String,
    val displaytype: String,
    val id: Int,
    val name: String,
    val order_no: Int,
    val programtype: String,
    val store_code: String,
    val url_image: String,
    val uuid: String
)
