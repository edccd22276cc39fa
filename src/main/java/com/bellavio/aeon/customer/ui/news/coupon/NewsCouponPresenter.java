/*
 * Loads a coupon through the use case and delivers it to the view, holding the result back while
 * the view is stopped. A successful load stores the reply and sets isGetDataSuccess.
 * doOnGetSuccess pushes the reply to a started, attached view and clears the flag, and onViewStart
 * retries delivery while a result is pending.
 */
package com.bellavio.aeon.customer.ui.news.coupon;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.CouponResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseNewsCoupon;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class NewsCouponPresenter extends BaseAppPresenter<NewsCouponContract.View, UseCaseNewsCoupon>
        implements NewsCouponContract.Presenter<NewsCouponContract.View> {

    private CouponResponse data;
    /**
     * True from a successful load until the result reaches the view; it stays true if delivery was
     * skipped.
     */
    private boolean isGetDataSuccess;

    @Override
    public void getCouponDetail(String couponId) {
        showLoading(true);
        getUseCase().getCouponDetail(couponId, handleCallBack(true, new DataCallBack<CouponResponse>() {
            @Override
            public void onSuccess(CouponResponse data, String message) {
                isGetDataSuccess = true;
                doOnGetSuccess(data);
            }
        }));
    }

    private void doOnGetSuccess(CouponResponse data) {
        this.data = data;
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetCouponDetailSuccess(this.data);
        // Cleared only after a delivery, so a skipped one is retried on the next onViewStart.
        isGetDataSuccess = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // deliver a result that arrived while the view was stopped
        if (isGetDataSuccess) {
            doOnGetSuccess(data);
        }
    }
}
