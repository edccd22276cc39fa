/*
 * Holds one highlighted item: name, SKU, UUID, image URL, quantity, and Long price and discounted
 * price; other fields are untyped Any.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

data class HighLightHotDeal(
    val CateCode: Any,
    val CateName: Any,
    val CreatedAt: Any,
    val Description: Any,
    val Name: String,
    val Price: Long,
    val PriceDiscount: Long,
    val Qty: Int,
    val SkuCode: String,
    val Total: Any,
    val UUID: String,
    val UrlImage: String
)
