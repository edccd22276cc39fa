/*
 * Gson maps the RC and RM keys onto status and message.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

data class ResponseStatus(
    @SerializedName("RC") val status: Int? = null,
    @SerializedName("RM") val message: String? = null
)
