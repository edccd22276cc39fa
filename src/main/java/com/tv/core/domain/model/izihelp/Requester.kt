/*
 * Gson-mapped requester record: JSON key requester_id fills requesterID, and other properties
 * match by name.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class Requester(

    @SerializedName("requester_id") var requesterID: String? = null,
    var name: String? = null,
    var fields: Agent? = null

)
