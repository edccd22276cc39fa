package com.tv.core.domain.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A coupon travels between the voucher screens as a Parcelable: what the reader gets back must be what
 * was written, including a present false, a null flag and a nested object in the middle of the fields.
 * The model needs no app start-up, so a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CouPonResponseParcelTest {

    @Test
    public void couponSurvivesParcelWithFalseNullZeroAndNestedValues() {
        CouPonResponse coupon = new CouPonResponse();
        coupon.setId("c1");
        coupon.setCouponIsFree(false);
        coupon.setCouponIsHot(null);
        coupon.setCouponCountdownTime(new CouponCountdownTime("1", "2", null, "4"));
        coupon.setCouponType(0);
        coupon.setCouponStatesTime("23:59");

        Parcel parcel = Parcel.obtain();
        coupon.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        CouPonResponse copy = CouPonResponse.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(Boolean.FALSE, copy.getCouponIsFree());
        assertNull(copy.getCouponIsHot());
        assertEquals(Integer.valueOf(0), copy.getCouponType());
        assertNull(copy.getRedeemType());
        assertEquals("23:59", copy.getCouponStatesTime());
        assertEquals(coupon, copy);
    }
}
