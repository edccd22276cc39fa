/*
 * Holds nullable fields, with JSON img mapped to image, and can be passed through an Android
 * Parcel. writeToParcel writes a presence flag, then the id only if it exists, then the five
 * strings in constructor order. Creator reads them back in that same order, so both sides must
 * change together.
 */
package com.tv.core.domain.model.izihelp

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TypeReason(
    var id: Int? = null,
    var key: String? = null,
    val value: String? = null,
    var langcode: String? = null,
    var type: String? = null,
    @SerializedName("img")
    var image: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A leading 0/1 marks whether the nullable id follows
        val id = this.id
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        out.writeString(key)
        out.writeString(value)
        out.writeString(langcode)
        out.writeString(type)
        out.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TypeReason> {
        override fun createFromParcel(parcel: Parcel): TypeReason {
            // Arguments are evaluated left to right, so the flag is read first and a 0 skips the
            // id read; for example, a null id was written as the single int 0.
            return TypeReason(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TypeReason?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TypeReason> = Creator()
    }
}
