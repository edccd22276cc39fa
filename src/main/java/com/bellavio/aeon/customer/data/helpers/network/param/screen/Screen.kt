/*
 * Holds string constants that name app screens, either by name or by numeric code.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.screen

object Screen {
    const val SUPPORT = "SUPPORT"
    const val MAIN = "MAIN"

    const val NONE = "0"
    const val REGISTER_NEW = "1"
    const val MAP = "2"
    const val PARTNER_STORE = "3"
    const val GIFT_HOME = "4"
    const val BUS_HOME = "5"
    const val SELECT_MALL = "6"
    /**
     * Has the same value as SELECT_MALL, so a code of "6" matches both constants.
     */
    const val HOME_SHOPPING = "6"
    const val SELECT_BILL = "7"
}
