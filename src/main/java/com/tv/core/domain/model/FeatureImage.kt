/*
 * Describes an image by its width, height and url, and parcels them as two doubles followed by a
 * string, which are read back in that same order.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

data class FeatureImage (

    var width : Double,

    var height : Double,

    var url : String

) : Parcelable {
    /**
     * The url is non-null, so a parcel holding a null string in that position makes the !! throw
     * during reading.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(width)
        parcel.writeDouble(height)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureImage> {
        override fun createFromParcel(parcel: Parcel): FeatureImage {
            return FeatureImage(parcel)
        }

        override fun newArray(size: Int): Array<FeatureImage?> {
            return arrayOfNulls(size)
        }
    }
}
