/*
 * Fetches brand pages through the brand use case and keeps the last response, whose cursor selects
 * the next page. A page that arrives while the view is stopped is held and delivered when the view
 * starts again. Refresh drops the cursor, so the next fetch starts from the first page.
 */
package com.bellavio.aeon.customer.ui.brand;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.GlobalData;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBrandList;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BrandPresenter extends BaseAppPresenter<BrandContract.View, UseCaseBrandList> implements BrandContract.Presenter<BrandContract.View> {
    private BrandsResponse brands;

    /** Page received while the view was stopped; shown when the view starts again. */
    private BrandsResponse pendingBrands;
    /**
     * Whether the held page should be appended; it is read together with pendingBrands when that
     * page is replayed.
     */
    private boolean pendingLoadmore;


    @Override
    public void getListBrand(int currentItem, int position, boolean isLoadmore) {
        getUseCase().getBrands(brands != null ? brands.getCursor() : null, position, new DataCallBack<BrandsResponse>() {
            @Override
            public void onSuccess(BrandsResponse response, String message) {
                onGetListBrandSuccess(response, isLoadmore);
            }
        });
    }

    private void onGetListBrandSuccess(BrandsResponse response, boolean isLoadmore) {
        // Stored even when the view is gone, so the next request still continues from this cursor.
        brands = response;
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            pendingBrands = response;
            pendingLoadmore = isLoadmore;
            return;
        }

        getView().onGetBranchListSuccess(response, isLoadmore);

    }


    @Override
    public void onViewStart() {
        super.onViewStart();
        if (pendingBrands != null && getView() != null) {
            BrandsResponse response = pendingBrands;
            // Cleared before delivery so the same page is not replayed on a later start.
            pendingBrands = null;
            getView().onGetBranchListSuccess(response, pendingLoadmore);
        }
    }

    @Override
    public void refresh() {
        brands = null;
        getListBrand(0, GlobalData.NUMBER_ITEM_PER_PAGE_15, false);
    }
}
