/*
 * A participant record read from JSON, where _id maps to id, add_time to addTime and is_requester
 * to isRequester.
 */
package com.tv.core.domain.model.izihelp

import com.google.gson.annotations.SerializedName

data class AddressTicketResponse(
    @SerializedName("_id") var id: String? = null,
    var name: String? = null,
    var roles: List<String>? = null,
    @SerializedName("add_time") var addTime: Long? = null,
    @SerializedName("is_requester") var isRequester: Boolean? = null
) {
}
