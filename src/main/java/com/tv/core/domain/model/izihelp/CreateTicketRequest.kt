package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Body of a new support ticket: its text, the chosen type and store, and the links of the
 * uploaded images.
 */
data class CreateTicketRequest(
    @SerializedName("subject") var subject: String? = null,
    @SerializedName("content") var content: String? = null,
    @SerializedName("status") var status: Int? = null,
    @SerializedName("priority") var priority: Int? = null,
    @SerializedName("type") var type: String? = null,
    @SerializedName("images") var images: List<String>? = null,
    @SerializedName("store") var store: String? = null
)
