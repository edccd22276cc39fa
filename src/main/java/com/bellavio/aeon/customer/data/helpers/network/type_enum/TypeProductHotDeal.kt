/*
 * Pairs two hot-deal product kinds with fixed integer values, with no reverse lookup.
 */
package com.bellavio.aeon.customer.data.helpers.network.type_enum

enum class TypeProductHotDeal(val value: Int) {
    MAIN(7),
    SALE(4),
}
