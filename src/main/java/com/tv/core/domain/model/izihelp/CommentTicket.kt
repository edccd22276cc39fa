/*
 * Holds one ticket comment parsed by Gson; @SerializedName maps snake_case JSON keys such as "_id"
 * and "is_requester" onto properties, while unannotated ones use their own names.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so a missing key reads as null, not false or
 * zero.
 */
data class CommentTicket(
    @SerializedName("_id") val id: String? = null,
    @SerializedName("user_id") val userID: String? = null,
    val provider: String? = null,
    val content: String? = null,
    @SerializedName("is_requester") val isRequester: Boolean? = null,
    @SerializedName("is_first") val isFirst: Boolean? = null,
    @SerializedName("is_delete") val isDelete: Boolean? = null,
    @SerializedName("is_public") val isPublic: Boolean? = null,
    @SerializedName("is_internal") val isInternal: Boolean? = null,
    @SerializedName("is_child") val isChild: Boolean? = null,
    @SerializedName("is_bot") val isBot: Boolean? = null,
    val attachments: List<Any>? = null,
    @SerializedName("upd_time") val updTime: Long? = null,
    @SerializedName("add_time") val addTime: Long? = null,
    val user: User? = null
)
