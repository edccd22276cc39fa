/*
 * Gathers product search options: store and cate_code are required, every other filter defaults to
 * null, LangCode to "vi" and limit to 10.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.shopping.categoryV2

import java.util.ArrayList

/**
 * Only cursor, LangCode and limit can be changed after construction.
 */
class SearchProductV2Param(
    var cursor: String? = null,
    val store: Int,
    val bestSeller: Boolean? = null,
    val cate_code: String,
    val keySearch: String? = null,
    val newest: Boolean? = null,
    val sortByHighPrice: Boolean? = null,
    val priceId: Int? = null,
    val brand: ArrayList<String>? = null,
    val size: ArrayList<String>? = null,
    val min: Long? = null,
    val max: Long? = null,
    var LangCode:String= "vi",
    var limit:Int = 10
) {
}
