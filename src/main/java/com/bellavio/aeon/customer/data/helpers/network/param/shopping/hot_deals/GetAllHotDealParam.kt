/*
 * Holds hot deal list filters; idEvent is a String here, unlike in CategoriesHotDealParam.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.shopping.hot_deals

class GetAllHotDealParam(
    val type_hot_deal: Int,
    val store: Int,
    val lang: String,
    val idEvent: String
)
