/*
 * Key-value record with id, language code and type; only value is read-only.
 */
package com.tv.core.domain.model.izihelp

data class StoreTicket(
    var id: Int? = null,
    var key: String? = null,
    val value: String? = null,
    var langcode: String? = null,
    var type: String? = null
)
