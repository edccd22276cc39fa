/*
 * Holds the inputs for a hot-deal search: four required IDs and ints, optional filters defaulting
 * to null, and preset language, cursor and limit.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals

/**
 * Only LangCode, cursor and limit are var, so they alone can be reassigned on an existing
 * instance.
 */
data class SearchHotDealParam(
    val idCondition: String,
    val typeHotDeal: Int,
    val typeProduct: Int,
    val store: Int,
    val idEvent: Int,
    val bestSeller: Boolean? = null,
    val cate_code: String? = null,
    val keySearch: String? = null,
    val newest: Boolean? = null,
    val sortByHighPrice: Boolean? = null,
    val priceId: Int? = null,
    val brand: ArrayList<String>? = null,
    val size: ArrayList<String>? = null,
    val min: Long? = null,
    val max: Long? = null,
    var LangCode: String = "vi",
    var cursor: String = "",
    var limit: Int = 20,
)
