/*
 * Carries requests from the favorite-products screen to UseCaseFavoriteShopping and reports the
 * results back to the view. Adding to cart takes two steps. checkProductInCart looks the product
 * up, then either raises the existing quantity or inserts the product. Both branches end in the
 * same success or error callbacks. Every view notification goes through a private helper that
 * drops the result when isViewStop() is true or getView() is null, so late responses do not touch
 * a stopped screen.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseFavoriteShopping;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class FavoriteShoppingPresenter extends BaseAppPresenter<FavoriteShoppingContract.View, UseCaseFavoriteShopping>
        implements FavoriteShoppingContract.Presenter<FavoriteShoppingContract.View> {

    @Override
    public void getFavoriteProduct(int store_id, int start_index, int end_index, boolean isLoadMore) {
        // The use case takes the store id as a string.
        String strStoreId = String.valueOf(store_id);
        getUseCase().getListFavorite(strStoreId, start_index, end_index,
                handleCallBackSilence(isLoadMore, new DataCallBack<ListProductResponse>() {
                    @Override
                    public void onSuccess(ListProductResponse response, String message) {
                        onGetSuccess(response, isLoadMore);
                    }

                    @Override
                    public void onError(Throwable t, String message, int code) {
                        // The base handling runs first. The view is then told, so it can stop its
                        // loading indicators.
                        super.onError(t, message, code);
                        FavoriteShoppingPresenter.this.onGetError();
                    }

                }));
    }

    @Override
    public void updateFavorite(ProductResponse productResponse, int type) {
        // The request carries the product's uuid, its resource id and the given type.
        UpdateFavoriteV2Param updateFavoriteV2Param = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), type);
        getUseCase().updateFavoriteV2(updateFavoriteV2Param, handleCallBackSilence(false,
                new DataCallBack<UpdateFavoriteResponse>() {
                    @Override
                    public void onSuccess(UpdateFavoriteResponse response, String message) {
                        FavoriteShoppingPresenter.this.onUpdateSuccess();
                    }

                }));
    }

    @Override
    public void refresh(int type) {}

    @Override
    public void checkProductInCart(final ProductResponse productResponse) {
        // Built from the product so the cart lookup can run against it.
        final ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart productInCartResponse, String message) {
                // A non-null match means the product is already in the cart, so its quantity
                // becomes the stored quantity plus the requested one. For example, 2 stored and 3
                // requested gives 5. A null result means the product is inserted as new.
                if(productInCartResponse != null){
                    //update
                    udpateQtyProductInCart(productResponse, productInCartResponse.getId(), productInCartResponse.getQty() + productResponse.quantity());
                }else{
                    //insert
                    addProductToCart(productResponse);
                }
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                // Any lookup failure reaches the view as an add-to-cart error, which hides its
                // loading indicator.
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void udpateQtyProductInCart(final ProductResponse productResponse, int productId, int newQty) {
        getUseCase().updateQtyProductInCartById(productId, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String s, String message) {
                // Reports the original productResponse, because the update callback yields only a
                // String.
                doOnAddProductToCartSuccess(productResponse);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void addProductToCart(final ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse productRes, String message) {
                // Reports the product returned by the insert rather than the argument passed in.
                doOnAddProductToCartSuccess(productRes);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void saveCartBadge(int cartBadge) {
        // Calls the two-argument saveCartBadge overload, not this method, so there is no
        // recursion.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer cartBadge) {
                // A null value from storage produces no view callback, so the fragment's badge
                // stays unchanged.
                if(cartBadge != null) doOnSaveCartBadgeSuccess(cartBadge);
            }
        });
    }

    /**
     * Each helper checks isViewStop before getView, so no result reaches a stopped or detached
     * view.
     */
    private void onGetError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetError();
    }

    private void onUpdateSuccess() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().updateSuccess();
    }

    private void onGetSuccess(ListProductResponse response, boolean isLoadMore) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetListSuccess(response, isLoadMore);
    }

    private void doOnAddProductToCartError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse productRes) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartSuccess(productRes);
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onSaveCartBadgeSuccess(cartBadge);
    }
}
