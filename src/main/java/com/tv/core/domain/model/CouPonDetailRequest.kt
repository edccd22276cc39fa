/*
 * Parcelable holder of account, password, uuid and a nullable Int coupon ID that Gson maps to the
 * coupon_id key.
 */
package com.tv.core.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouPonDetailRequest(

        var account: String? = null,

        var password: String? = null,

        var uuid: String? = null,

        @SerializedName("coupon_id")
        var couponID: Int? = null,

) : Parcelable
