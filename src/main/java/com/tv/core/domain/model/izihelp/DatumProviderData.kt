/*
 * Gson model for the provider_data object of Datum. All four of its keys parse into Agent, and any
 * key that is absent stays null.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class DatumProviderData(
    var attachments: Agent? = null,
    @SerializedName("session_data")
    var sessionData: Agent? = null,
    var shares: Agent? = null,
    @SerializedName("izi_comment_uri")
    var iziCommentURI: Agent? = null
)
