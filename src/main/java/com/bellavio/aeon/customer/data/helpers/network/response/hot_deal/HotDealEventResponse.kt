/*
 * Names an ArrayList of HotDealEventResponseItem as its own response type, adding nothing.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.hot_deal

class HotDealEventResponse : ArrayList<HotDealEventResponseItem>()
