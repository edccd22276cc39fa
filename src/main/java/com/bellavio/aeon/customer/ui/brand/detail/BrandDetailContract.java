/*
 * Pairs the brand-detail screen with its presenter. The presenter's getBrandDetail takes a brand
 * reference id, and the view receives the loaded Brand through onGetBrandDetailSuccess.
 */
package com.bellavio.aeon.customer.ui.brand.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.brand.Brand;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BrandDetailContract {
    public interface View extends BaseView {
        void onGetBrandDetailSuccess(Brand response);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getBrandDetail(String ref_id);
    }
}
