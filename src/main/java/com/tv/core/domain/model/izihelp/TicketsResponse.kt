/*
 * Record for Gson whose _id, add_time and upd_time JSON keys fill id, addTime and updTime, while
 * requester, agent, submitter and group all reuse the Agent type.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class TicketsResponse(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("add_time")
    var addTime: Long? = null,
    var sla: Sla? = null,
    var status: Long? = null,
    var subject: String? = null,
    @SerializedName("upd_time")
    var updTime: Long? = null,
    var requester: Agent? = null,
    var agent: Agent? = null,
    var submitter: Agent? = null,
    var group: Agent? = null
)
