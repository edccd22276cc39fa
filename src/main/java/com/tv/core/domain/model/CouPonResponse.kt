/*
 * Holds one coupon record whose snake_case JSON keys are mapped to properties through Gson's
 * @SerializedName, and lets that record travel between Android components as a Parcelable.
 * writeToParcel writes the properties in declaration order, and the private parcel constructor,
 * reached through CREATOR.createFromParcel, reads them back in that same order. Parcel stores no
 * field names, so the two lists must stay in lockstep: adding, removing or reordering one property
 * shifts every later read. Nullable Booleans, Ints and nested objects each get an int presence
 * flag in front, while Strings rely on Parcel's own null handling.
 */
package com.tv.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var defaulting to null, so CouPonResponse() yields a record with
 * nothing set, and the generated equals, hashCode and copy cover all of them.
 */
data class CouPonResponse(
    var id: String? = null,
    @SerializedName("brand_id")
    var brandID: String? = null,
    @SerializedName("coupon_no")
    var couponNo: String? = null,
    var title: String? = null,
    @SerializedName("coupon_is_free")
    var couponIsFree: Boolean? = null,
    @SerializedName("coupon_is_hot")
    var couponIsHot: Boolean? = null,
    @SerializedName("coupon_points")
    var couponPoints: String? = null,
    @SerializedName("coupon_is_countdown_time")
    var couponIsCountdownTime: Boolean? = null,
    @SerializedName("feature_code_image")
    var featureCodeImage: FeatureImage? = null,
    @SerializedName("coupon_countdown_time")
    var couponCountdownTime: CouponCountdownTime? = null,
    @SerializedName("feature_image")
    var featureImage: FeatureImage? = null,
    @SerializedName("feature_image_small")
    var featureImageSmall: FeatureImage? = null,
    @SerializedName("feature_detail_image")
    var featureDetailImage: FeatureImage? = null,
    @SerializedName("redeem_start_date")
    var redeemStartDate: String? = null,
    @SerializedName("redeem_end_date")
    var redeemEndDate: String? = null,
    @SerializedName("edit_datetime")
    var editDatetime: String? = null,
    @SerializedName("online_datetime")
    var onlineDatetime: String? = null,
    @SerializedName("offline_datetime")
    var offlineDatetime: String? = null,
    @SerializedName("publish_status")
    var publishStatus: String? = null,
    @SerializedName("publish_date")
    var publishDate: String? = null,
    var content: String? = null,
    @SerializedName("coupon_type")
    var couponType: Int? = null,
    @SerializedName("redeem_type")
    var redeemType: Int? = null,
    @SerializedName("show_time_rule")
    var showTimeRule: Int? = null,
    @SerializedName("use_limit_day")
    var useLimitDay: String? = null,
    @SerializedName("coupon_states")
    var couponStates: Int? = null,
    @SerializedName("coupon_states_name")
    var couponStatesName: String? = null,
    @SerializedName("coupon_states_time_title")
    var couponStatesTimeTitle: String? = null,
    @SerializedName("coupon_states_time")
    var couponStatesTime: String? = null
) : Parcelable {
    // Nullable values are stored as a presence flag followed by the value
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else CouponCountdownTime.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else FeatureImage.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(brandID)
        parcel.writeString(couponNo)
        parcel.writeString(title)
        // A nullable Boolean takes one or two ints: null writes only 0, false writes 1 then 0, and
        // true writes 1 then 1. The constructor reads the flag first and reads the second int only
        // when the flag is nonzero.
        parcel.writeInt(couponIsFree.let { if (it == null) 0 else 1 })
        couponIsFree?.let { parcel.writeInt(if(it) 1 else 0) }
        parcel.writeInt(couponIsHot.let { if (it == null) 0 else 1 })
        couponIsHot?.let { parcel.writeInt(if(it) 1 else 0) }
        parcel.writeString(couponPoints)
        parcel.writeInt(couponIsCountdownTime.let { if (it == null) 0 else 1 })
        couponIsCountdownTime?.let { parcel.writeInt(if(it) 1 else 0) }
        // Nested objects write their own fields after the flag and are read back through
        // FeatureImage.CREATOR, so the nested type's write and read order must match as well.
        parcel.writeInt(featureCodeImage.let { if (it == null) 0 else 1 })
        featureCodeImage?.writeToParcel(parcel, flags)
        // couponCountdownTime sits between featureCodeImage and featureImage both here and in the
        // constructor; moving it on one side only would make FeatureImage read countdown data.
        parcel.writeInt(couponCountdownTime.let { if (it == null) 0 else 1 })
        couponCountdownTime?.writeToParcel(parcel, flags)
        parcel.writeInt(featureImage.let { if (it == null) 0 else 1 })
        featureImage?.writeToParcel(parcel, flags)
        parcel.writeInt(featureImageSmall.let { if (it == null) 0 else 1 })
        featureImageSmall?.writeToParcel(parcel, flags)
        parcel.writeInt(featureDetailImage.let { if (it == null) 0 else 1 })
        featureDetailImage?.writeToParcel(parcel, flags)
        // Strings need no flag because writeString accepts null and readString returns it as null.
        parcel.writeString(redeemStartDate)
        parcel.writeString(redeemEndDate)
        parcel.writeString(editDatetime)
        parcel.writeString(onlineDatetime)
        parcel.writeString(offlineDatetime)
        parcel.writeString(publishStatus)
        parcel.writeString(publishDate)
        parcel.writeString(content)
        // The flag keeps a stored 0 apart from null: couponType = 3 writes 1 then 3, couponType =
        // 0 writes 1 then 0, and null writes a single 0.
        parcel.writeInt(couponType.let { if (it == null) 0 else 1 })
        couponType?.let { parcel.writeInt(it) }
        parcel.writeInt(redeemType.let { if (it == null) 0 else 1 })
        redeemType?.let { parcel.writeInt(it) }
        parcel.writeInt(showTimeRule.let { if (it == null) 0 else 1 })
        showTimeRule?.let { parcel.writeInt(it) }
        // useLimitDay is a String placed between the showTimeRule and couponStates Ints, matching
        // the readString at the same position in the constructor.
        parcel.writeString(useLimitDay)
        parcel.writeInt(couponStates.let { if (it == null) 0 else 1 })
        couponStates?.let { parcel.writeInt(it) }
        parcel.writeString(couponStatesName)
        parcel.writeString(couponStatesTimeTitle)
        // This is the final write, and it pairs with the constructor's last readString.
        parcel.writeString(couponStatesTime)
    }

    // Zero means the parcel holds no special contents such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // machinery looks up when it rebuilds this type.
    companion object CREATOR : Parcelable.Creator<CouPonResponse> {
        override fun createFromParcel(parcel: Parcel): CouPonResponse {
            return CouPonResponse(parcel)
        }

        /**
         * Array slots start as null, and the framework fills them when it unparcels a typed array.
         */
        override fun newArray(size: Int): Array<CouPonResponse?> {
            return arrayOfNulls(size)
        }
    }
}
