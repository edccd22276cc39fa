/*
 * A named ArrayList whose elements are NewPromotion items.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.banner

import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion

class NewBannersResponse : ArrayList<NewPromotion>(){
    /**
     * Returns the inherited count unchanged.
     */
    override val size: Int
        get() {
            return super.size
        }
}
