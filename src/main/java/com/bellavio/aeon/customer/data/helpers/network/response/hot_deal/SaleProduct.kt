/*
 * Holds one sale product as flat, immutable fields in PascalCase.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

/**
 * Four category, date, description and total fields are typed Any, so they accept any value type,
 * while price fields are Doubles and Qty is an Int.
 */
data class SaleProduct(
    val CateCode: Any,
    val CateName: Any,
    val CreatedAt: Any,
    val Description: Any,
    val Name: String,
    val Price: Double,
    val PriceDiscount: Double,
    val Qty: Int,
    val SkuCode: String,
    val Total: Any,
    val UUID: String,
    val UrlImage: String
)
