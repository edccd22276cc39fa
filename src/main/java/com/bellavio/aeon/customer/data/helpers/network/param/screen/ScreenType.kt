/*
 * Wraps one screen identifier string; data class equality compares that value.
 */
package com.bellavio.aeon.customer.data.helpers.network.param.screen

data class ScreenType(
    val screenType: String
)
