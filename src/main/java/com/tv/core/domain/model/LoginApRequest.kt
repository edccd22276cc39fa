/*
 * Describes a login request, with login_type renamed for Gson, and makes it Parcelable so it can
 * pass between Android components. Writing and reading follow one fixed field order.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginApRequest(
    @SerializedName("login_type")
    var loginType: Int? = null,
    var account: String? = null,
    var password: String? = null,
    var channel: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // A null Int is sent as a single flag 0. A value such as 3 is sent as 1 then 3, and
            // the reader takes the second int only after seeing a non-zero flag.
            if (loginType == null) writeInt(0) else writeInt(1).run { writeInt(loginType!!) }
            writeString(account)
            writeString(password)
            if (channel == null) writeInt(0) else writeInt(1).run { writeInt(channel!!) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoginApRequest> {
        override fun createFromParcel(parcel: Parcel): LoginApRequest {
            return LoginApRequest(
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }
            )
        }

        override fun newArray(size: Int): Array<LoginApRequest?> {
            return arrayOfNulls(size)
        }
    }
}
