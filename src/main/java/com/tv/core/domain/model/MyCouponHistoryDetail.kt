/*
 * Holds one coupon's history detail parsed from JSON, where SerializedName maps snake_case keys
 * onto the properties, and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens the fields in a fixed order, and Creator.createFromParcel rebuilds the object by
 * reading them back in exactly that order. CREATOR in the companion is where Android looks up that
 * Creator. Nested CouponCountdownTime and FeatureImage values go through their own parcel code, so
 * their formats must stay in step with this one.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyCouponHistoryDetail(
    var id: String? = null,
    @SerializedName("brand_id")
    var brandID: String? = null,
    @SerializedName("coupon_no")
    var couponNo: String? = null,
    var title: String? = null,
    @SerializedName("coupon_countdown_time")
    var couponCountdownTime: CouponCountdownTime? = null,
    @SerializedName("feature_detail_image")
    var featureDetailImage: FeatureImage? = null,
    @SerializedName("feature_code_image")
    var featureCodeImage: FeatureImage? = null,
    @SerializedName("feature_image_small")
    var featureImageSmall: FeatureImage? = null,
    @SerializedName("redeem_start_date")
    var redeemStartDate: String? = null,
    @SerializedName("redeem_end_date")
    var redeemEndDate: String? = null,
    @SerializedName("redeem_type")
    var redeemType: Long? = null,
    @SerializedName("coupon_states")
    var couponStates: Long? = null,
    @SerializedName("coupon_states_name")
    var couponStatesName: String? = null,
    @SerializedName("coupon_states_time_title")
    var couponStatesTimeTitle: String? = null,
    @SerializedName("coupon_states_time")
    var couponStatesTime: String? = null,
    var content: String? = null
) : Parcelable {

    /**
     * Returns 0 because none of the fields carries a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Nullable members are preceded by a presence flag (0 = null, 1 = value follows)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel data is positional with no keys, so adding, removing or reordering a write here
        // without the matching change in createFromParcel shifts every later read.
        parcel.writeString(id)
        parcel.writeString(brandID)
        parcel.writeString(couponNo)
        parcel.writeString(title)
        parcel.writeInt(if (couponCountdownTime == null) 0 else 1)
        // The nested object writes its own fields inline, right after the flag, so its CREATOR
        // reads those same bytes back.
        couponCountdownTime?.writeToParcel(parcel, flags)
        parcel.writeInt(if (featureDetailImage == null) 0 else 1)
        featureDetailImage?.writeToParcel(parcel, flags)
        parcel.writeInt(if (featureCodeImage == null) 0 else 1)
        featureCodeImage?.writeToParcel(parcel, flags)
        parcel.writeInt(if (featureImageSmall == null) 0 else 1)
        featureImageSmall?.writeToParcel(parcel, flags)
        parcel.writeString(redeemStartDate)
        parcel.writeString(redeemEndDate)
        parcel.writeInt(if (redeemType == null) 0 else 1)
        // For example, a null redeemType writes only int 0, and the reader returns null without
        // reading a long; redeemType 3 writes int 1 and then long 3.
        redeemType?.let { parcel.writeLong(it) }
        parcel.writeInt(if (couponStates == null) 0 else 1)
        couponStates?.let { parcel.writeLong(it) }
        parcel.writeString(couponStatesName)
        parcel.writeString(couponStatesTimeTitle)
        parcel.writeString(couponStatesTime)
        parcel.writeString(content)
    }

    class Creator : Parcelable.Creator<MyCouponHistoryDetail> {
        override fun createFromParcel(parcel: Parcel): MyCouponHistoryDetail {
            // Arguments are read positionally in constructor order, which matches the write order
            // above.
            return MyCouponHistoryDetail(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else CouponCountdownTime.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readLong(),
                if(parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Hands back an empty array whose slots the framework fills when unparcelling lists or
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<MyCouponHistoryDetail?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android finds a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MyCouponHistoryDetail> = Creator()
    }
}
