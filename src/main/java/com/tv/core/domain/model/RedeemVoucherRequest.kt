/*
 * Holds a single-voucher redemption request with the same six fields, the same JSON keys and the
 * same parcel layout as RedeemMultiVoucherRequest. The parcel layout is four strings followed by
 * couponID and voucherTotal, each preceded by an int presence flag. writeToParcel and
 * CREATOR.createFromParcel must keep this field order identical, or the values would land in the
 * wrong properties.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RedeemVoucherRequest(
    var account: String? = null,
    var password: String? = null,
    var uuid: String? = null,
    var cardNo: String? = null,
    @SerializedName("coupon_id") var couponID: Long? = null,
    @SerializedName("voucher_total") var voucherTotal: Long? = null
): Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(password)
        parcel.writeString(uuid)
        parcel.writeString(cardNo)
        // Nullable longs are written as a presence flag followed by the value
        val couponID = this.couponID
        // Writing 0 with no long is what lets createFromParcel restore null rather than a default
        // of 0L.
        if (couponID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(couponID)
        }
        val voucherTotal = this.voucherTotal
        if (voucherTotal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(voucherTotal)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RedeemVoucherRequest> {
        override fun createFromParcel(parcel: Parcel): RedeemVoucherRequest {
            // The reads follow the write order: account, password, uuid and cardNo as strings,
            // then the flag-and-long pairs for couponID and voucherTotal.
            return RedeemVoucherRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readLong())
        }

        override fun newArray(size: Int): Array<RedeemVoucherRequest?> {
            return arrayOfNulls(size)
        }
    }
}
