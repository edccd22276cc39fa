/*
 * Holds two optional strings from a ticket's fields object, matched by property name.
 */
package com.tv.core.domain.model.izihelp

data class Fields(
        var sl: String? = null,
        var type: String? = null
)
