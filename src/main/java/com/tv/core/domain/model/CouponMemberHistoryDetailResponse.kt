/*
 * Holds a redeem code together with an optional coupon history detail, and flattens both into an
 * Android Parcel. The private constructor and writeToParcel must stay in step: first the string,
 * then a presence int, then the nested detail's own parceled form, which is read back through
 * MyCouponHistoryDetail's CREATOR.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponMemberHistoryDetailResponse(

    @field:SerializedName("redeem_code")
    var redeemCode: String,

    @field:SerializedName("my_coupon_history_info")
    var myCouponHistoryInfo: MyCouponHistoryDetail? = null

) : Parcelable {
    // A leading int flag marks whether the history detail is present
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else MyCouponHistoryDetail.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(redeemCode)
        val info = myCouponHistoryInfo
        if (info == null) {
            // A 0 tells the reader to skip the nested read and leave the detail null; a 1 means
            // the detail's fields follow.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            info.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMemberHistoryDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CouponMemberHistoryDetailResponse {
            return CouponMemberHistoryDetailResponse(parcel)
        }

        override fun newArray(size: Int): Array<CouponMemberHistoryDetailResponse?> {
            return arrayOfNulls(size)
        }
    }
}
