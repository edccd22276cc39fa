/*
 * Maps an integer hot-deal status code to a status by scanning the constants in order.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum

enum class TypeStatusHotDeal(val type: Int) {
    NONE(0),
    OUT_OF_PRODUCTS(1),
    OUT_OF_DATE(2);
    companion object {
        fun find(typeStatus: Int): TypeStatusHotDeal {
            for (type in TypeStatusHotDeal.values()) {
                if (typeStatus == type.type) {
                    return type
                }
            }
            // NONE is code 0, and any unknown code, such as 5, also maps to it.
            return NONE
        }
    }
}
