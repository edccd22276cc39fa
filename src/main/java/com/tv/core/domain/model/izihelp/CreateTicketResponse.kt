package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Create new ticket
 */

class CreateTicketResponse(
    var provider: String? = null,
    @SerializedName("cc_agents") var ccAgents: List<Any>? = null,
    var tags: List<Any>? = null,
    @SerializedName("is_delete") var isDelete: Boolean? = null,
    @SerializedName("_id") var id: String? = null,
    var subject: String? = null,
    var status: Long? = null,
    var priority: Long? = null,
    var type: Long? = null,
    @SerializedName("requester_id") var requesterID: String? = null,
    @SerializedName("submitter_id") var submitterID: String? = null,
    @SerializedName("ed_user_id") var edUserID: String? = null,
    var organization: Any? = null,
    var deadline: Any? = null,
    var isNew: Boolean? = null,
    @SerializedName("provider_data") var providerData: String? = null,
    @SerializedName("comment_time") var commentTime: Long? = null,
    var comment: CommentTicket
)
