/*
 * Loads one brand's detail through UseCaseBrandDetail and hands it to the view. Only success is
 * handled here. A result that comes back after the view is gone or stopped is dropped, not kept
 * for later.
 */
package com.bellavio.aeon.customer.ui.brand.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.data.usecases.UseCaseBrandDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BrandDetailPresenter
        extends BaseAppPresenter<BrandDetailContract.View, UseCaseBrandDetail>
        implements BrandDetailContract.Presenter<BrandDetailContract.View> {
    @Override
    public void getBrandDetail(String ref_id) {
        getUseCase().getBrandDetail(ref_id, new DataCallBack<Brand>() {
            @Override
            public void onSuccess(Brand response, String rawResponse) {
                onGetBrandDetailSuccess(response);
            }
        });
    }

    private void onGetBrandDetailSuccess(Brand response) {
        // Both checks guard against a reply arriving after the screen has left.
        if (null == getView()) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onGetBrandDetailSuccess(response);
    }
}
