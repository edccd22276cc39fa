/*
 * Maps an integer category code to a display mode by scanning the constants in declaration order.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum

enum class TypeCategory(val type: Int) {
    NONE(-1),
    SHOW_CATEGORY(1),
    SHOW_PRODUCT(2),
    SHOW_CATEGORY_PRODUCT(3);
    companion object {
        fun find(typeCategory: Int): TypeCategory {
            for (type in TypeCategory.values()) {
                if (typeCategory == type.type) {
                    return type
                }
            }
            // Unknown codes such as 0 or 4 fall back to SHOW_CATEGORY, not NONE; only -1 yields
            // NONE.
            return SHOW_CATEGORY
        }
    }
}
