/*
 * Holds one hot-deal event whose highlighted products are typed ProductResponse objects; that list
 * may be null.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization.
 */
class HotDealInCartResponseItem (
    val highLightHotDeals: List<ProductResponse>?,
    val idEvent: Int,
    val image: String,
    val typeHotDeal: Int,
    val color: String,
    val name: String
): Serializable
