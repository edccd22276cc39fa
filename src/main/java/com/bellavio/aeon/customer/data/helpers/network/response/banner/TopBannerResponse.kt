/*
 * A named ArrayList of TopBannerResponseItem whose size override adds no behaviour.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

class TopBannerResponse : ArrayList<TopBannerResponseItem>(){
    override val size: Int
        get() {
            return super.size
        }
}
