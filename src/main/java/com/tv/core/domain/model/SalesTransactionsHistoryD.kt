/*
 * One sales history entry; @SerializedName maps each JSON key to a property, and both point counts
 * default to 0 instead of null.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

data class SalesTransactionsHistoryD(
    @SerializedName("mbrCode")
    var memberID: String? = null,
    @SerializedName("AVNpoint")
    var point: Int? = 0,
    @SerializedName("APoint")
    var apointPoint: Int? = 0,
    @SerializedName("transaction_date")
    var transactionDate: String? = null,
    var key: String? = null
) {
}
