/*
 * Holds a coupon detail reply, with its JSON keys mapped through Gson's SerializedName, and turns
 * it into an Android Parcel and back. The parcel layout is the boolean as an int, then the
 * description string, then a presence flag followed by the nested coupon's own fields. The Parcel
 * constructor must read these in exactly the order writeToParcel writes them.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CouPonDetailResponse(
    @SerializedName("coupon_is_can_exchange")
    var couponIsCanExchange: Boolean,
    @SerializedName("coupon_exchange_description")
    var couponExchangeDescription: String,
    @SerializedName("coupon_detail")
    var couponDetail: CouPonResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else CouPonResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (couponIsCanExchange) 1 else 0)
        parcel.writeString(couponExchangeDescription)
        // Copied into a local so that the smart cast to non-null holds for the mutable property.
        val couponDetail = couponDetail
        if (couponDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            couponDetail.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouPonDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CouPonDetailResponse {
            return CouPonDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<CouPonDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
