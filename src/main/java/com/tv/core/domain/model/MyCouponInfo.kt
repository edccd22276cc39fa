/*
 * Holds one coupon record, filled by Gson from snake_case JSON keys, and lets it travel between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order and
 * CREATOR reads them back in that same order, so the two must always change together. Nullable
 * nested objects and nullable Ints are each preceded by an int flag, 0 for null and 1 for present,
 * which createFromParcel checks before it reads the value.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MyCouponInfo(
    var id: String? = null,
    @SerializedName("brand_id")
    var brandID: String? = null,
    @SerializedName("coupon_no")
    var couponNo: String? = null,
    var title: String? = null,
    @SerializedName("coupon_countdown_time")
    var couponCountdownTime: CouponCountdownTime? = null,
    @SerializedName("feature_code_image")
    var featureCodeImage: FeatureImage? = null,
    @SerializedName("feature_image_small")
    var featureImageSmall: FeatureImage? = null,
    @SerializedName("feature_detail_image")
    var featureDetailImage: FeatureImage? = null,
    @SerializedName("redeem_start_date")
    var redeemStartDate: String? = null,
    @SerializedName("redeem_end_date")
    var redeemEndDate: String? = null,
    @SerializedName("redeem_type")
    var redeemType: Int? = null,
    var content: String? = null,
    @SerializedName("coupon_states")
    var couponStates: Int? = null,
    @SerializedName("coupon_states_name")
    var couponStatesName: String? = null,
    @SerializedName("coupon_states_time_title")
    var couponStatesTimeTitle: String? = null,
    @SerializedName("coupon_states_time")
    var couponStatesTime: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MyCouponInfo> {
            // Arguments are positional and mirror writeToParcel's order; for example, if the flag
            // read before the countdown is 0, that argument becomes null and the next readInt is
            // the flag for featureCodeImage.
            override fun createFromParcel(source: Parcel) = MyCouponInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else CouponCountdownTime.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else FeatureImage.CREATOR.createFromParcel(source),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<MyCouponInfo?> = arrayOfNulls(size)

        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(brandID)
        writeString(couponNo)
        writeString(title)
        // Nested objects are written inline through their own writeToParcel, so their CREATOR must
        // read back exactly what they write or every later field shifts.
        if (couponCountdownTime == null) {
            writeInt(0)
        } else {
            writeInt(1)
            couponCountdownTime?.writeToParcel(dest, flags)
        }
        if (featureCodeImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            featureCodeImage?.writeToParcel(dest, flags)
        }
        if (featureImageSmall == null) {
            writeInt(0)
        } else {
            writeInt(1)
            featureImageSmall?.writeToParcel(dest, flags)
        }
        if (featureDetailImage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            featureDetailImage?.writeToParcel(dest, flags)
        }
        writeString(redeemStartDate)
        writeString(redeemEndDate)
        if (redeemType == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The !! is needed because Kotlin cannot smart-cast a mutable property; the null check
            // just above rules out null here.
            writeInt(redeemType!!)
        }
        writeString(content)
        if (couponStates == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(couponStates!!)
        }
        writeString(couponStatesName)
        writeString(couponStatesTimeTitle)
        // These three strings end the record; a new field must go at the same position both here
        // and in createFromParcel.
        writeString(couponStatesTime)
    }

}
