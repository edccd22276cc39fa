/*
 * Carries a list of ticket comments plus the JSON "is_all" flag.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class CommentTicketResponse(
    @SerializedName("is_all") var isAll:Boolean,
    var comments:List<CommentTicket>? = null,
)
