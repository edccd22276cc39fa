/*
 * Carries the fields of a coupon request and moves them through an Android Parcel. The three
 * strings are written directly. The optional offset is written as a flag int, 0 for null and 1 for
 * present, followed by its value, so the constructor reads the flag before it decides whether to
 * read a second int.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class CouPonRequest(
    var account: String? = null,
    var password: String? = null,
    var uuid: String? = null,
    var offset: Int? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(account)
        parcel.writeString(password)
        parcel.writeString(uuid)
        val offset = offset
        if (offset == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CouPonRequest> {
        override fun createFromParcel(parcel: Parcel): CouPonRequest {
            return CouPonRequest(parcel)
        }

        override fun newArray(size: Int): Array<CouPonRequest?> {
            return arrayOfNulls(size)
        }
    }
}
