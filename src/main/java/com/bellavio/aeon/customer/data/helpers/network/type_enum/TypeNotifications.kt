/*
 * Maps an integer notification code to its kind by scanning the constants in order.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum

enum class TypeNotifications(val type: Int) {
    NONE(1),
    PROMOTION(2),
    ADD_VOUCHER(3),
    USE_VOUCHER(4),
    COUPON(5),
    BIRTHDAY(6),
    ADD_POINT(7),
    BUS(8),
    EVENT(9);
    companion object {
        fun find(typeNoti: Int): TypeNotifications {
            for (type in TypeNotifications.values()) {
                if (typeNoti == type.type) {
                    return type
                }
            }
            // NONE carries code 1 here, so find(1) and an unknown code such as 0 or 10 both return
            // NONE.
            return NONE
        }
    }
}
