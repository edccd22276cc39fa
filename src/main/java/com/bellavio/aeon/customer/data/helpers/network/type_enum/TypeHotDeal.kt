/*
 * Maps an integer hot-deal code to its kind by scanning the constants in order.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum

enum class TypeHotDeal(val type: Int) {
    NONE(-1),
    PRODUCT(1),
    VOUCHER(2),
    GIFT(3);
    companion object {
        fun find(typeHotDeal: Int): TypeHotDeal {
            for (type in TypeHotDeal.values()) {
                if (typeHotDeal == type.type) {
                    return type
                }
            }
            // Any unknown code, such as 0 or 4, yields NONE, the same as -1.
            return NONE
        }
    }
}
