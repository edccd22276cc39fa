/*
 * Gson-mapped SLA entry pairing a Deadline with the id from key sla_id.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class Sla(

    var deadline: Deadline? = null,

    @SerializedName("sla_id") var slaID: String? = null

)
