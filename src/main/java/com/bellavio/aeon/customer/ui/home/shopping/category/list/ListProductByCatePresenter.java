/*
 * Carries out the category screen's requests through UseCaseProductByCate and hands results back
 * to the View. Product pages are fetched with the caller's offsets. Adding to cart first asks
 * whether the product is already stored, then either raises that row's quantity or adds a new one.
 * Each result goes through a private helper that returns without calling the view when it is
 * stopped or gone.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.ListProductByCateParam;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductByCate;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListProductByCatePresenter extends BaseAppPresenter<ListProductByCateContract.View, UseCaseProductByCate> implements ListProductByCateContract.Presenter<ListProductByCateContract.View> {

    @Override
    public void onGetListProduct(int shoppingStoreCode, String categoryCode, int currentPage, int nextPage, boolean isSilence) {
        // The store code is sent as a string.
        ListProductByCateParam param = new ListProductByCateParam(shoppingStoreCode + "", categoryCode, currentPage, nextPage);
        // isSilence selects the callback handling and is also forwarded as isLoadMore, so load
        // more requests run with the silence flag set while first loads and refreshes do not.
        getUseCase().getListProductByCate(param, handleCallBackSilence(isSilence, new DataCallBack<ProductByCateResponse>() {
            @Override
            public void onSuccess(ProductByCateResponse data, String message) {
                onGetListProductSuccess(data, isSilence);
            }

            @Override
            public void onError(Throwable t, String error, int code) {
                // The base error handling runs first, then the view is told so it can stop its
                // loading state.
                super.onError(t, error, code);
                onGetListProductError();
            }
        }));
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        ProductInCart productInCart = new ProductInCart(productResponse);

        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                // An existing row gets its stored quantity plus the product's quantity, for
                // example 2 stored and 1 added gives 3; no row means the product is added as new.
                if (response != null)
                    udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
                else
                    addProductToCart(productResponse);
            }
        });

        // Issued right after the cart check is started, not from its callback, with the product's
        // resource type.
        DataProvider.providerMainRepository().checkMainProduct(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType());
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int id, int newQty) {
        getUseCase().updateQtyProductInCartById(id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                // Success is reported with the product passed in, not with a response from the use
                // case.
                doOnAddProductToCartSuccess(productResponse);
            }
        });
    }

    @Override
    public void addProductToCart(ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                // Here the product returned by the use case is reported, so the view's badge math
                // uses its quantity.
                doOnAddProductToCartSuccess(response);
            }
        });
    }

    @Override
    public void saveCartBadge(int newBadgeValue) {
        // Delegates to the inherited overload and forwards only non-null saved values to the view.
        saveCartBadge(newBadgeValue, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null) doOnSaveCartBadgeSuccess(response);
            }
        });
    }

    @Override
    public void updateFavorite(ProductResponse productResponse, int type) {
        // Sends the product's uuid, resource id and the given type; the callback handling runs
        // with the silence flag off.
        UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), type);
        getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse data, String message) {
                onUpdateSuccess();
            }
        }));
    }

    private void onUpdateSuccess() {
        // Same guard as in each helper below: results that arrive after the view stops or detaches
        // are dropped.
        if (isViewStop() || getView() == null) return;
        getView().onUpdateFavoriteSuccess();
    }

    private void onGetListProductError() {
        if (isViewStop() || getView() == null) return;
        getView().onGetListProductError();
    }

    private void onGetListProductSuccess(ProductByCateResponse response, boolean isSilence) {
        if (isViewStop() || getView() == null) return;
        getView().onGetListProductSuccess(response, isSilence);
    }

    private void doOnAddProductToCartError() {
        if (isViewStop() || getView() == null) return;
        getView().onAddProductToCartError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (isViewStop() || getView() == null) return;
        getView().onAddProductToCartSuccess(response);
    }

    private void doOnSaveCartBadgeSuccess(int newBadgeValue) {
        if (isViewStop() || getView() == null) return;
        getView().onSaveCartBadgeSuccess(newBadgeValue);
    }
}
