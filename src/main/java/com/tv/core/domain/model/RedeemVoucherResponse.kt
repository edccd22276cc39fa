/*
 * Holds the reply to a single-voucher redemption, which Gson fills from the exchange_time key. Its
 * parcel form is that one string alone.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedeemVoucherResponse(
    @SerializedName("exchange_time") var exchangeTime: String? = null
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(exchangeTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherResponse> {
        /**
         * There is only one nullable string, so readString restores null directly and needs no
         * presence flag.
         */
        override fun createFromParcel(parcel: Parcel): RedeemVoucherResponse {
            return RedeemVoucherResponse(
                parcel.readString())
        }

        override fun newArray(size: Int): Array<RedeemVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }
}
