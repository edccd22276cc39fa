/*
 * Holds one brand record from a network response; all ten fields are nullable, and the class is
 * java.io.Serializable.
 */
package com.bellavio.aeon.customer.data.helpers.network.response.brand

import java.io.Serializable

data class Brand(
    val id: Int?,
    val name: String?,
    val description: String?,
    val icon: String?,
    val imagevertical: String?,
    val imagehorizontal: String?,
    val referenceid: String?,
    val order: String?,
    val contenttype: Int?,
    val url: String?
): Serializable
