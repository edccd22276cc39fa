/*
 * Holds credential, channel and coupon fields, all nullable; @Parcelize generates the Parcelable
 * code, and Gson maps the two coupon fields to snake_case keys.
 */
package com.tv.core.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouPonDetailMemberRequest(

        var credential: Credential? = null,

        var channel: Int? = null,

        @SerializedName("my_coupon_id")
        var myCouponID: String? = null,

        @SerializedName("coupon_is_free")
        var couponIsFree: Int? = null

): Parcelable
