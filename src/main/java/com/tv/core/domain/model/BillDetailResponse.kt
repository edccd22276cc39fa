/*
 * Gson model of one bill's details, where every field is nullable with a null default, so absent
 * JSON keys stay null.
 */
package com.tv.core.domain.model

import com.google.gson.annotations.SerializedName

/**
 * It has the same fields as BillHistory plus note and point, but no key and no Parcelable support.
 */
data class BillDetailResponse (
    var id: Int? = null,
    var store: String? = null,
    @SerializedName("transaction_number")
    var transactionNumber: String? = null,
    @SerializedName("shopping_date")
    var shoppingDate: String? = null,
    var image: String? = null,
    var status: Int? = null,
    @SerializedName("CreatedAt")
    var createAt: String? = null,
    @SerializedName("customer_code")
    var customerCode: String? = null,
    @SerializedName("url_image")
    var urlImage: String? = null,
    var note: String? = null,
    var point: Int? = null
)
