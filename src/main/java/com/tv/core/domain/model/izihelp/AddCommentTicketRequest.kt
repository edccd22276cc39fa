/*
 * Body for adding a comment, written to JSON under the keys ticketid and content.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class AddCommentTicketRequest(
    @SerializedName("ticketid") var ticketID: String? = null,
    @SerializedName("content") var content: String? = null
)
