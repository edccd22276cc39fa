/*
 * Carries one coupon record from JSON, with snake_case keys mapped through SerializedName, and
 * lets it cross Android Parcel boundaries. writeToParcel and the CREATOR's createFromParcel must
 * handle fields in the same order, because a Parcel is read back by position with no field names.
 * Each nullable number and nested object is preceded by an int flag: 0 for null, 1 for present.
 * Strings are written directly. Nested CouponCountdownTime and FeatureImage values are flattened
 * inline through their own writeToParcel and CREATOR.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Gson can leave out any key and the class can
 * also be built with no arguments.
 */
data class MyCouponHistory(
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
    var couponStates: Int? = null,
    @SerializedName("coupon_states_name")
    var couponStatesName: String? = null,
    @SerializedName("coupon_states_time_title")
    var couponStatesTimeTitle: String? = null,
    @SerializedName("coupon_states_time")
    var couponStatesTime: String? = null,
    var content: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(brandID)
            writeString(couponNo)
            writeString(title)
            // Writes flag 1 and then the countdown's own fields in place. createFromParcel reads
            // the flag and, when it is non-zero, hands the same parcel to
            // CouponCountdownTime.CREATOR, so that type's read and write order must also agree.
            if (couponCountdownTime == null) {
                writeInt(0)
            } else {
                writeInt(1).run { couponCountdownTime!!.writeToParcel(parcel, flags) }
            }
            if (featureDetailImage == null) writeInt(0) else writeInt(1).run { featureDetailImage!!.writeToParcel(parcel, flags) }
            if (featureCodeImage == null) writeInt(0) else writeInt(1).run { featureCodeImage!!.writeToParcel(parcel, flags) }
            if (featureImageSmall == null) writeInt(0) else writeInt(1).run { featureImageSmall!!.writeToParcel(parcel, flags) }
            writeString(redeemStartDate)
            writeString(redeemEndDate)
            // redeemType is a Long, so it is written with writeLong and must be read back with
            // readLong, not readInt.
            if (redeemType == null) writeInt(0) else writeInt(1).run { writeLong(redeemType!!) }
            if (couponStates == null) writeInt(0) else writeInt(1).run { writeInt(couponStates!!) }
            writeString(couponStatesName)
            writeString(couponStatesTimeTitle)
            writeString(couponStatesTime)
            writeString(content)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCouponHistory> {
        /**
         * Arguments follow the constructor's positional order, which matches the write order.
         * Adding or moving a property needs the same change on both sides, or every later field
         * reads the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): MyCouponHistory {
            return MyCouponHistory(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else CouponCountdownTime.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
                parcel.readString(),
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readLong() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MyCouponHistory?> {
            return arrayOfNulls(size)
        }
    }
}
