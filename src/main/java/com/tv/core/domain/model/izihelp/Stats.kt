/*
 * Gson-mapped counters and timestamps for comment and status activity, each bound to a snake_case
 * JSON key by SerializedName.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a key missing from the JSON leaves it null;
 * lastTimeStatusSolved is typed Any, so Gson keeps whatever shape arrives, for example a JSON
 * number becomes a Double.
 */
data class Stats(

    @SerializedName("agent_internal_cmt_ids") var agentInternalCmtIDS: List<InternalCmtID>? = null,

    @SerializedName("counter_internal_cmt") var counterInternalCmt: Long? = null,

    @SerializedName("last_time_status") var lastTimeStatus: Long? = null,

    @SerializedName("last_time_status_open") var lastTimeStatusOpen: Long? = null,

    @SerializedName("counter_status_open") var counterStatusOpen: Long? = null,

    @SerializedName("last_time_status_solved") var lastTimeStatusSolved: Any? = null,

    @SerializedName("is_delete") var isDelete: Boolean? = null,

    @SerializedName("last_time_sla") var lastTimeSla: Long? = null,

    @SerializedName("last_time_cmt") var lastTimeCmt: Long? = null,

    @SerializedName("last_comment_channel") var lastCommentChannel: String? = null,

    @SerializedName("internal_cmt_ids") var internalCmtIDS: List<InternalCmtID>? = null,

    @SerializedName("last_time_agent_updated") var lastTimeAgentUpdated: Long? = null

)
