/*
 * Gson-mapped generic envelope whose status and message come from the JSON keys rcrm and msg, with
 * a typed results payload.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

data class ApiResponseAp<T>(
    @SerializedName("rcrm")
    var state: ResponseStatus? = null,
    @SerializedName("msg")
    var message: String? = null,
    var next: String? = null,
    var results: T? = null
)
