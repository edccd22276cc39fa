/*
 * Pairs an id, read from the _id key, with an optional name.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class InternalCmtID (

        @SerializedName("_id" ) var id   : String? = null,
        var name : String? = null

)
