/*
 * Concrete list type of HotDealResponseItem, so JSON arrays deserialize without a type token.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

class HotDealResponse : ArrayList<HotDealResponseItem>()
