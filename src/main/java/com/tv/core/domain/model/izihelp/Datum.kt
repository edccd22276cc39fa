/*
 * Holds one record parsed by Gson from JSON. Snake_case keys map to fields through
 * @SerializedName, nested objects become Agent, Requester, Submitter, Sla, Stats and Fields
 * instances, and comments become a list of CommentTicket.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so any key missing from the JSON stays null.
 * Untyped List<Any> entries arrive as Gson's generic maps, strings and numbers.
 */
data class Datum(

    @SerializedName("object_id")
    var objectID: String? = null,
    var subject: String? = null,
    var description: String? = null,
    var type: Int? = null,
    var priority: Int? = null,
    var status: Int? = null,
    var tags: List<Any>? = null,
    @SerializedName("cc_agents")
    var ccAgents: List<Any>? = null,
    var provider: String? = null,
    @SerializedName("is_delete")
    var isDelete: Boolean? = null,
    var fields: Fields? = null,
    @SerializedName("upd_time")
    var updTime: Long? = null,
    @SerializedName("add_time")
    var addTime: Long? = null,
    @SerializedName("provider_data")
    var providerData: DatumProviderData? = null,
    var rating: Agent? = null,
    var agent: Agent? = null,
    var requester: Requester? = null,
    var submitter: Submitter? = null,
    var group: Agent? = null,
    var org: Agent? = null,
    var sla: Sla? = null,
    var stats: Stats? = null,
    var comments: List<CommentTicket>? = null,
    var wallpost: Agent? = null,
    @SerializedName("_id")
    var id: String? = null

)
