/*
 * Maps a ticket detail JSON payload through Gson. Fields marked with SerializedName read
 * snake_case or underscore-prefixed keys, and the rest match their property names.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Because updTime has no default, Kotlin makes no no-argument constructor, so Gson creates
 * instances without running one. Untyped fields such as deadline and organization receive maps,
 * lists or primitives, matching the JSON.
 */
data class DetailTicketResponse(
        var sla: Sla? = null,
        var provider: String? = null,
        @SerializedName("cc_agents") var ccAgents: List<Any>? = null,
        var tags: List<Any>? = null,
        @SerializedName("is_delete") var isDelete: Boolean? = null,
        @SerializedName("_id") var id: String? = null,
        @SerializedName("ed_user_id") var edUserID: String? = null,
        @SerializedName("__v") var v: Long? = null,
        var fields: Fields? = null,
        @SerializedName("add_time") var addTime: Long? = null,
        var deadline: Any? = null,
        var description: String? = null,
        var organization: Any? = null,
        var priority: Int? = null,
        @SerializedName("requester_id") var requesterID: String? = null,
        var stats: Stats? = null,
        var status: Int? = null,
        var subject: String? = null,
        @SerializedName("submitter_id") var submitterID: String? = null,
        var type: Long? = null,
        @SerializedName("upd_time") var updTime: Long
)
