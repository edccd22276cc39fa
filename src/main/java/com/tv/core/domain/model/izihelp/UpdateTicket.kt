/*
 * Holds ticketID and content, which Gson writes under the keys ticketid and content.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class UpdateTicket(
    @SerializedName("ticketid")
    var ticketID: String? = null,
    @SerializedName("content")
    var content: String? = null
)
