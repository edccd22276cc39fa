/*
 * Keeps a countdown split into day, hour, minute and second strings and packs it into an Android
 * Parcel. Each field goes through writeString, which accepts null, and is read back in the same
 * order. Adding or reordering a field needs matching changes in both the constructor and
 * writeToParcel.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CouponCountdownTime(
    var day: String? = null,
    var hour: String? = null,
    var minute: String? = null,
    var second: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        parcel.writeString(hour)
        parcel.writeString(minute)
        parcel.writeString(second)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouponCountdownTime> {
        override fun createFromParcel(parcel: Parcel): CouponCountdownTime {
            return CouponCountdownTime(parcel)
        }

        override fun newArray(size: Int): Array<CouponCountdownTime?> {
            return arrayOfNulls(size)
        }
    }
}
