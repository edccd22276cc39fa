/*
 * Drives the dish detail screen by asking the use case for dish details, cart contents and
 * favorite updates, then turning each asynchronous answer into a call on the view. Adding to cart
 * is a chain: checkProductInCart looks the product up, then either raises the stored quantity or
 * inserts a new row, and both paths end in the same success or error callbacks. Reading the cart
 * sums the quantities into a badge count and saves it, after which the view receives the saved
 * value. Every view call first checks that the view is still running and attached, because answers
 * can arrive after it has stopped.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseDishDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class DishDetailPresenter extends BaseAppPresenter<DishDetailContract.View, UseCaseDishDetail> implements DishDetailContract.Presenter<DishDetailContract.View> {

    @Override
    public void getProductInCart() {
        // Only success is handled here; a failure gets whatever default the callback type
        // provides.
        getUseCase().getProductsInCart(new DataCallBack<List<ProductInCart>>() {
            @Override
            public void onSuccess(List<ProductInCart> response, String message) {
                calculatingCartBadge(response);
            }
        });
    }

    @Override
    public void getDishDetail(String foodUuid,int storeId, boolean silent) {
        // The silent flag and the callback both go through handleCallBackSilence, which wraps the
        // callback before the use case sees it.
        getUseCase().getDishsDetailProduct(foodUuid,storeId, handleCallBackSilence(silent, new DataCallBack<DetailDishResponse>() {
            @Override
            public void onSuccess(DetailDishResponse response, String message) {
                onGetListDetailSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                onGetListDetailError(message);
            }
        }));
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        // This cart entry is built from the product only to search for a matching row; the search
        // result decides between update and insert.
        final ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart p, String message) {
                if (p != null) {
                    // The new quantity is the stored amount plus the amount being added, written
                    // to the row found by its id. For example, 2 already in the cart and 3 added
                    // gives 5.
                    udpateQtyProductInCart(productResponse, p.getId(), p.getQty() + productResponse.quantity());
                } else {
                    addProductToCart(productResponse);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs the default error handling first, then tells the view that the add failed.
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int id, int newQty) {
        getUseCase().updateQtyProductInCartById(id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String string, String message) {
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
        // Delegates to the two-argument overload. A null saved value is ignored, so the view is
        // only told about a real count.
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
    public void updateFavorite(ProductResponse productResponse, int fav) {
        // The favorite request carries the product's uuid, its resource id and the fav value
        // exactly as the caller passed it.
        UpdateFavoriteV2Param updateFavoriteV2Param = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), fav);
        // Unlike getDishDetail, the wrapper here is always given false.
        getUseCase().updateFavoriteV2(updateFavoriteV2Param,handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String message) {
                onUpdateSuccess();
            }


        }));
    }

    private void calculatingCartBadge(List<ProductInCart> productsInCart) {
        // The badge is the total quantity across all cart rows, not the number of rows. Rows with
        // quantities 2 and 3 give 5, and an empty cart gives 0.
        int cartBadge = 0;
        for (ProductInCart item : productsInCart) {
            cartBadge += item.getQty();
        }
        saveCartBadge(cartBadge);
    }


    private void onGetListDetailError(String msg){
    }
    private void onGetListDetailSuccess(DetailDishResponse response) {
        // Both checks are needed because the view can be stopped while still attached, or detached
        // entirely; in either case the result is dropped.
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onGetDishDetailSuccess(response);
    }
    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onAddProductToCartSuccess(response);
    }

    private void doOnAddProductToCartError() {
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int response) {
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onSaveCartBadgeSuccess(response);
    }

    private void onUpdateSuccess() {
        if (isViewStop())
            return;
        if (getView() == null)
            return;
        getView().onUpdateFavoriteSuccess();
    }

}
