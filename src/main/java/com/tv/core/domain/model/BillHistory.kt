/*
 * Gson-mapped bill record that can be passed through Android Parcels. writeToParcel flattens the
 * fields in a fixed order, and Creator.createFromParcel reads them back in that exact order, so
 * both must change together. The CREATOR field exposes that Creator to the Android framework,
 * which looks it up by that name.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BillHistory (
    var id: Int? = null,
    var store: String? = null,
    @SerializedName("transaction_number")
    var transactionNumber: String? = null,
    @SerializedName("shopping_date")
    var shoppingDate: String? = null,
    var image: String? = null,
    var status: Int? = null,
    @SerializedName("CreatedAt")
    var createAt: String? = null,
    @SerializedName("customer_code")
    var customerCode: String? = null,
    @SerializedName("url_image")
    var urlImage: String? = null,
    var key: String? = null
): Parcelable {

    // Nullable Ints are written with a leading presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The property is copied into a local val because a mutable var property can't be
        // smart-cast to Int after the null check.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(store)
        parcel.writeString(transactionNumber)
        parcel.writeString(shoppingDate)
        parcel.writeString(image)
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(createAt)
        parcel.writeString(customerCode)
        parcel.writeString(urlImage)
        parcel.writeString(key)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<BillHistory> {
        override fun createFromParcel(parcel: Parcel): BillHistory {
            // Reads run in the same order that writeToParcel writes. For id and status, the flag
            // int is read first, and the value int is read only when the flag is nonzero.
            return BillHistory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<BillHistory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillHistory> = Creator()
    }
}
