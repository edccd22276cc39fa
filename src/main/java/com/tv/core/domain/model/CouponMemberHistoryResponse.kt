/*
 * Wraps an optional list of coupon history entries and parcels it as a presence int, a count, and
 * then each entry in order. Reading rebuilds an ArrayList by calling MyCouponHistory's CREATOR
 * once for each counted entry, so every entry must be read in the same layout that its
 * writeToParcel emits.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CouponMemberHistoryResponse(

    @field:SerializedName("my_coupon_history")
    var myCouponHistory: List<MyCouponHistory>? = null

) : Parcelable {
    // A leading int flag marks whether the list is present, followed by its size
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            // The list is sized from the written count. An empty list arrives as 1,0 and comes
            // back empty, not null.
            val list = ArrayList<MyCouponHistory>(size)
            for (i in 0 until size) {
                list.add(MyCouponHistory.CREATOR.createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val history = myCouponHistory
        if (history == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count tells the reader how many entries to pull, so three items are written as
            // 1,3 followed by three entries.
            parcel.writeInt(history.size)
            for (item in history) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponMemberHistoryResponse> {
        override fun createFromParcel(parcel: Parcel): CouponMemberHistoryResponse {
            return CouponMemberHistoryResponse(parcel)
        }

        override fun newArray(size: Int): Array<CouponMemberHistoryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
