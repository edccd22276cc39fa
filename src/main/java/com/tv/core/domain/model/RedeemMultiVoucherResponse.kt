/*
 * Holds a multi-voucher redemption reply that Gson fills from the exchange_time and coupon_no
 * keys. It crosses a Parcel as a string followed by a flagged int, and createFromParcel reads them
 * back in the same order writeToParcel wrote them.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedeemMultiVoucherResponse(
    @SerializedName("exchange_time") var exchangeTime: String? = null,
    @SerializedName("coupon_no") var couponNOS: Int? = null
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exchangeTime)
        // Nullable int is written as a presence flag followed by the value
        val couponNOS = this.couponNOS
        // A null count is written as the single flag 0. A set count, for example 3, is written as
        // flag 1 and then 3.
        if (couponNOS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(couponNOS)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemMultiVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): RedeemMultiVoucherResponse {
            // The readInt in the condition reads the flag, and the second readInt reads the count
            // only when the flag was nonzero.
            return RedeemMultiVoucherResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<RedeemMultiVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }
}
