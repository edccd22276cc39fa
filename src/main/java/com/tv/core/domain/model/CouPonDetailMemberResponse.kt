/*
 * Wraps a single nullable MyCouponInfo read from the my_coupon_info key, made Parcelable through
 * @Parcelize.
 */
package com.tv.core.domain.model

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CouPonDetailMemberResponse(

        @SerializedName("my_coupon_info")
        var myCouponInfo: MyCouponInfo? = null
): Parcelable
