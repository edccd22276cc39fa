/*
 * Carries the fields of a member coupon history detail request, with coupon_id and coupon_is_free
 * as its Gson names, and round-trips them through an Android Parcel. The strings go first. Then
 * each nullable Int is written as a flag int, followed by its value only when it is present.
 * Reading follows the same order, so the two flag-and-value pairs must stay in couponID,
 * couponIsFree order.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouponMemberHistoryDetailRequest(
    var account: String? = null,
    var password: String? = null,
    var uuid: String? = null,
    @SerializedName("coupon_id")
    var couponID:Int? = null,
    @SerializedName("coupon_is_free")
    var couponIsFree: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(password)
        parcel.writeString(uuid)
        // For couponID 5 and couponIsFree null, the tail of the parcel is 1, 5, 0.
        val couponID = couponID
        if (couponID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponID)
        }
        val couponIsFree = couponIsFree
        if (couponIsFree == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponIsFree)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMemberHistoryDetailRequest> {
        override fun createFromParcel(parcel: Parcel): CouponMemberHistoryDetailRequest {
            return CouponMemberHistoryDetailRequest(parcel)
        }

        override fun newArray(size: Int): Array<CouponMemberHistoryDetailRequest?> {
            return arrayOfNulls(size)
        }
    }
}
