/*
 * Carries out the search list requests by calling UseCaseProductSearchShopping and passing each
 * result back to the view through private helpers. Adding to the cart is two-step:
 * checkProductInCart looks up an existing cart entry, then either raises its quantity or adds a
 * new entry, and both paths end in onAddProductToCartSuccess. Each helper returns without calling
 * the view when the view is null or stopped, so results that arrive late are dropped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search.list;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseProductSearchShopping;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ListProductSearchPresenter extends BaseAppPresenter<ListProductSearchContract.View, UseCaseProductSearchShopping> implements ListProductSearchContract.Presenter<ListProductSearchContract.View> {

    @Override
    public void onGetListProduct(int shoppingStoreCode, String keyword, String cate_src, int startItem, int endItem, boolean isLoadMore) {
        // The store code is sent as a string. isLoadMore goes both to handleCallBackSilence and
        // back to the view with the result.
        getUseCase().getProductByCate(String.valueOf(shoppingStoreCode), keyword, cate_src, startItem, endItem, handleCallBackSilence(isLoadMore, new DataCallBack<ProductByCateResponse>() {
            @Override
            public void onSuccess(ProductByCateResponse response, String message) {
                onGetListProductSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable error, String message, int id) {
                // The base error handling runs first, then the view is told to show its error
                // layout.
                super.onError(error, message, id);
                onGetListProductError();
            }
        }));
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        ProductInCart item = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(item, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart productInCart, String message) {
                // An existing entry gets its quantity raised by the product's quantity. For
                // example, 2 already in the cart plus 1 stores 3. If no entry is found, a new one
                // is added.
                if (productInCart != null){
                    udpateQtyProductInCart(productResponse, productInCart.getId(), productInCart.getQty() + productResponse.quantity());
                } else {
                    addProductToCart(productResponse);
                }
            }
        });
        // This runs right after the cart lookup is started, with the product type and the
        // product's resource type, without waiting for the lookup result.
        DataProvider.providerMainRepository().checkMainProduct(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType());
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int cartProductId, int newQty) {
        getUseCase().updateQtyProductInCartById(cartProductId, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // The product passed in, not the use case result, is reported, so the view sees
                // the quantity the user added.
                doOnAddProductToCartSuccess(productResponse);
            }
        });
    }

    @Override
    public void addProductToCart(ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                doOnAddProductToCartSuccess(response);
            }
        });
    }

    @Override
    public void saveCartBadge(int cartBadge) {
        // Delegates to the base class's two-argument saveCartBadge. A null result is skipped and
        // the view is not told.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer result) {
                if (result != null) {
                    doOnSaveCartBadgeSuccess(result);
                }
            }
        });
    }

    @Override
    public void updateFavorite(int position, ProductResponse productResponse, int resourceType) {
        // The third value is whatever type the caller passes. The fragment passes the product's
        // getTypeFavoriteResource().
        UpdateFavoriteV2Param updateFavoriteParam = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), resourceType);
        getUseCase().updateFavoriteV2(updateFavoriteParam, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String message) {
                // The view gets the original product and position back, not the response body.
                onUpdateSuccess(position, productResponse);
            }
        }));
    }

    // result
    private void onUpdateSuccess(int position, ProductResponse productResponse) {
        if (isViewStop()) return;
        if (getView() == null) return;

        getView().onUpdateFavoriteSuccess(position, productResponse);
    }

    private void onGetListProductSuccess(ProductByCateResponse response, boolean isLoadmore){
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onGetListProductSuccess(response, isLoadmore);
    }

    private void onGetListProductError(){
        if (getView() == null) return;
        if (isViewStop()) return;

        getView().onGetListProductError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse response){
        if (isViewStop()) return;
        if (getView() == null) return;

        getView().onAddProductToCartSuccess(response);
    }

    private void doOnAddProductToCartError(){
        if (isViewStop()) return;
        if (getView() == null) return;

        getView().onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge){
        if (isViewStop()) return;
        if (getView() == null) return;

        getView().onSaveCartBadgeSuccess(cartBadge);
    }
}
