/*
 * Minimal agent record from JSON: its _id read into id, plus a name.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class Agent(
    @SerializedName("_id")
    var id: String? = null,
    var name: String? = null
)
