/*
 * Wraps an optional list of coupons and parcels it by hand. writeToParcel writes a presence flag,
 * then the count, then each coupon's own fields back to back. readCoupons in the companion reads
 * the same sequence and rebuilds each element through CouPonResponse.CREATOR.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CouponListRepo(
    var coupons: List<CouPonResponse>? = null
) : Parcelable {
    /**
     * readCoupons sits in the companion so it can run before the primary constructor is called.
     */
    constructor(parcel: Parcel) : this(readCoupons(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val coupons = coupons
        if (coupons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coupons.size)
            for (coupon in coupons) {
                coupon.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponListRepo> {
        // Reads a presence flag, then the size and each coupon in order.
        private fun readCoupons(parcel: Parcel): List<CouPonResponse>? {
            if (parcel.readInt() == 0) {
                return null
            }
            val size = parcel.readInt()
            // The count read from the parcel sets the initial capacity.
            val list = ArrayList<CouPonResponse>(size)
            var i = 0
            // Loops exactly size times; for three coupons the parcel holds 1, then 3, then three
            // coupon records.
            while (i != size) {
                list.add(CouPonResponse.CREATOR.createFromParcel(parcel))
                i++
            }
            return list
        }

        override fun createFromParcel(parcel: Parcel): CouponListRepo {
            return CouponListRepo(parcel)
        }

        override fun newArray(size: Int): Array<CouponListRepo?> {
            return arrayOfNulls(size)
        }
    }
}
