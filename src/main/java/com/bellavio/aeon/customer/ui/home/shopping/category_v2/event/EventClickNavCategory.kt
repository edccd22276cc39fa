/*
 * Carries a clicked category's position, name and size; toString prints the position and name.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category_v2.event

class EventClickNavCategory(
    val pos: Int,
    val name: String,
    val currentSize: Int,
) {
    override fun toString(): String {
        return "$pos - $name"
    }
}
