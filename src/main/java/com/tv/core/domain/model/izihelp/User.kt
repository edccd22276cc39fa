package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

/**
 * Who wrote a ticket comment, as the ticket service gives it.
 */
data class User(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null
)
