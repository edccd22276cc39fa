/*
 * Holds submitter data for Gson, with the JSON key submitter_id filling submitterID.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class Submitter(
    @SerializedName("submitter_id")
    var submitterID: String? = null,
    var name: String? = null,
    var fields: Agent? = null
)
