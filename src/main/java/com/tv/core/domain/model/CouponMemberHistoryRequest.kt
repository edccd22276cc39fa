/*
 * Carries the account, password, uuid and optional free-coupon value for a coupon history request,
 * and sends them through a Parcel in that same order.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponMemberHistoryRequest(

    var account: String? = null,

    var password: String? = null,

    var uuid: String? = null,

    @field:SerializedName("coupon_is_free")
    var couponIsFree: Int? = null

) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(password)
        parcel.writeString(uuid)
        // A non-null value is written as a 1 marker and then the value, so 5 becomes 1,5. A null
        // writes only a single 0, which the constructor reads as absent, so it reads no second
        // int.
        couponIsFree?.let {
            parcel.writeInt(1)
        }
        parcel.writeInt(couponIsFree?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMemberHistoryRequest> {
        override fun createFromParcel(parcel: Parcel): CouponMemberHistoryRequest {
            return CouponMemberHistoryRequest(parcel)
        }

        override fun newArray(size: Int): Array<CouponMemberHistoryRequest?> {
            return arrayOfNulls(size)
        }
    }
}
