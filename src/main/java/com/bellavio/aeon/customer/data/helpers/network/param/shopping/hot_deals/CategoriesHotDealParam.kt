/*
 * Holds the filters for a hot deal category request; LangCode defaults to "vi" and can be changed.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals

data class CategoriesHotDealParam(
    val idCondition: String,
    val typeHotDeal: Int,
    val typeProduct: Int,
    val idEvent : Int,
    val store : Int,
    var LangCode : String = "vi"
)
