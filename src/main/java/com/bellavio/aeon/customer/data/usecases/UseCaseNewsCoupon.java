/*
 * Declares one call that loads a coupon by its String id and delivers a CouponResponse.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;

public interface UseCaseNewsCoupon extends BaseUseCase {
    void getCouponDetail(String couponId, DataCallBack<CouponResponse> dataCallBack);
}
