/*
 * Holds a member access token and a device uuid, both nullable, and parcels them as two strings.
 * The private constructor must read them in the order writeToParcel writes them, token first and
 * then device id, or the token would end up in deviceID.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Credential(

    @field:SerializedName("member_access_token")
    var memberAccessToken: String? = null,

    @field:SerializedName("device_uuid")
    var deviceID: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberAccessToken)
        parcel.writeString(deviceID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Credential> {
        override fun createFromParcel(parcel: Parcel): Credential {
            return Credential(parcel)
        }

        override fun newArray(size: Int): Array<Credential?> {
            return arrayOfNulls(size)
        }
    }
}
