/*
 * Holds an optional list of coupons and parcels it as a presence flag, a size, and then each
 * CouPonResponse in order. The private constructor mirrors this exactly. It reads the flag, then
 * the size, then calls CouPonResponse's CREATOR that many times, so changing either side alone
 * breaks the round trip.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponMemberListRepo(
    @field:SerializedName("my_coupon_list")
    var myCouponList: List<CouPonResponse>? = null
) : Parcelable {
    // A leading int flag marks whether the list is present, followed by its size
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            val list = ArrayList<CouPonResponse>(size)
            // Each call consumes one coupon's fields from the parcel's current position, so the
            // items come back in the order they were written.
            for (i in 0 until size) {
                list.add(CouPonResponse.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val coupons = myCouponList
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two coupons the stream holds 1,2 and then both coupons; a null list holds only
            // 0.
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                coupon.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMemberListRepo> {
        override fun createFromParcel(parcel: Parcel): CouponMemberListRepo {
            return CouponMemberListRepo(parcel)
        }

        override fun newArray(size: Int): Array<CouponMemberListRepo?> {
            return arrayOfNulls(size)
        }
    }
}
