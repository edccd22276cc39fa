/*
 * All fields are optional strings serialized by Gson; member_code and transaction_number use
 * snake_case keys, and the rest use their property names.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

data class BillSapCXRequest(

        @SerializedName("member_code")
        var memberCode: String? = null,

        var store: String? = null,

        @SerializedName("transaction_number")
        var transactionNumber: String? = null,

        var date: String? = null,

        var image: String? = null
)
