/*
 * Declares the link between the coupon notification detail screen and its presenter: the presenter
 * fetches a coupon by id through getCouponDetail and hands the reply to the view through
 * onGetCouponDetailSuccess.
 */
package com.bellavio.aeon.customer.ui.news.coupon;

import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class NewsCouponContract extends BaseContract {

    public interface View extends BaseView {

        void onGetCouponDetailSuccess(CouponResponse data);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getCouponDetail(String couponId);
    }
}
