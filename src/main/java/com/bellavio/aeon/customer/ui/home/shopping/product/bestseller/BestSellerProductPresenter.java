/*
 * Loads best-selling products and runs cart and favorite actions through the screen's use case,
 * then hands each result to the view. Every callback ends in a private helper that drops the
 * result if the view is stopped or null, so a late response after the screen closes reaches no
 * view. Adding to the cart takes two steps: checkProductInCart looks for an existing cart row and
 * then either raises its quantity or inserts a new row, and both paths end in the same success or
 * error callback on the view.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.type_enum.TypeHotDeal;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseListProduct;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class BestSellerProductPresenter extends BaseAppPresenter<BestSellerProductContract.View, UseCaseListProduct> implements BestSellerProductContract.Presenter<BestSellerProductContract.View> {

    @Override
    public void getBestSellerProducts(final int store, final int start, final int end, final boolean isLoadMore) {
        getUseCase().getProducts(store, start, end, new DataCallBack<ListProductResponse>() {
            @Override
            public void onSuccess(ListProductResponse response, String message) {
                doBestSellerProductsSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable, String error, int code) {
                // The base callback's error handling runs first, and only then is the view told
                // that loading failed.
                super.onError(throwable, error, code);
                doOnBestSellerProductsError();
            }
        });
    }

    @Override
    public void checkProductInCart(final ProductResponse productResponse) {
        ProductInCart product = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(product, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                // A non-null row means the product is already in the cart. Its stored quantity is
                // added to the quantity being added now: for example, 2 in the cart plus a
                // quantity() of 3 writes 5 to the row with that id.
                if (response != null) {//Product has added in Cart -- Update Qty
                    //Cong them so san pham
                    udpateQtyProductInCart(productResponse, response.getId(), (response.getQty() + productResponse.quantity()));
                } else {
                    addProductToCart(productResponse);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });

        //SaveProduct
        DataProvider.providerMainRepository().checkMainProduct(productResponse, TypeHotDeal.PRODUCT.getType(), productResponse.getResourceType());
    }

    @Override
    public void udpateQtyProductInCart(final ProductResponse productResponse, int id, int newQty) {
        getUseCase().updateQtyProductInCartById(id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                doOnAddProductToCartSuccess(productResponse);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void addProductToCart(ProductResponse productResponse) {
        // On success the view gets the product returned by the use case.
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                doOnAddProductToCartSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void saveCartBadge(int cartBadge) {
        // This calls the base presenter's overload, which takes a prefs callback. A null stored
        // value is ignored, so the view is told only when a badge count comes back.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null) {
                    doOnSaveCartBadgeSuccess(response);
                }
            }
        });
    }

    @Override
    public void updateFavorite(final int position, final ProductResponse productResponse, int type) {
        // The request is built from the product's uuid, its resource id and the caller's type
        // value.
        UpdateFavoriteV2Param updateFavoriteV2Param = new UpdateFavoriteV2Param(
                productResponse.getUuid(),
                productResponse.getResourceId(),
                type
        );
        // Only success is handled here. Errors go to whatever handleCallBackSilence does with a
        // false flag, and this presenter sends no favorite-error event to the view. The list
        // position is carried through so the view can update that one row.
        getUseCase().updateFavoriteV2(updateFavoriteV2Param,
                handleCallBackSilence(false,
                        new DataCallBack<UpdateFavoriteResponse>() {
                            @Override
                            public void onSuccess(UpdateFavoriteResponse response, String message) {
                                onUpdateSuccess(position, productResponse);
                            }
                        })
        );
    }

    private void doOnBestSellerProductsError() {
        // This check and the null check below are shared by every helper in the class, so a
        // callback that arrives after the view stops or detaches does nothing.
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onBestSellerProductsError();
    }

    private void doBestSellerProductsSuccess(ListProductResponse response, boolean isLoadMore) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onBestSellerProductsSuccess(response, isLoadMore);
    }

    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onAddProductToCartSuccess(response);
    }

    private void doOnAddProductToCartError() {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onSaveCartBadgeSuccess(cartBadge);
    }

    private void onUpdateSuccess(int positon, ProductResponse productResponse) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        (getView()).onUpdateFavoriteSuccess(positon, productResponse);
    }

}
