/*
 * Turns the view's requests into use-case calls and routes each result back to the view. Paging
 * and favourite calls are wrapped in handleCallBackSilence; cart calls use plain DataCallBack.
 * Adding to the cart first looks the product up in the local cart. A found entry gets its quantity
 * raised; otherwise the product is added. Both paths report through the same success and error
 * callbacks. Every result is passed through a private method that drops it when the view is
 * stopped or missing.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listproduct;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ProductLoadmoreResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailLoadmoreAeonFair;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class ShowAllProductInEventPresenter extends BaseAppPresenter<ShowAllProductInEventContract.View, UseCaseDetailLoadmoreAeonFair>
        implements ShowAllProductInEventContract.Presenter<ShowAllProductInEventContract.View> {

    @Override
    public void getProductLoadmore(String event_id, int storeID, String code, int fromIndex, int toIndex, boolean isLoadMore) {
        // The use case takes the store ID as a string.
        String mStoreID = String.valueOf(storeID);
        // isLoadMore goes both to handleCallBackSilence and to the view's success callback.
        getUseCase().getListProductLoadmore(event_id, mStoreID, code, fromIndex, toIndex, handleCallBackSilence(isLoadMore, new DataCallBack<ProductLoadmoreResponse>() {
            @Override
            public void onSuccess(ProductLoadmoreResponse response, String message) {
                onDoGetProductSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable e, String message, int code) {
                // The default error handling runs before the view is told about the failure.
                super.onError(e, message, code);
                doOnGetProductError();
            }
        }));
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        // The product is wrapped as a cart entry only to look it up.
        ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                // A non-null result is the existing cart entry. The new quantity is the stored
                // quantity plus the product's quantity: stored 2 plus 1 gives 3, updated by the
                // entry's id. A null result means the product is not in the cart, so it is added.
                if (response != null) {
                    udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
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
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int productId, int newQty) {
        getUseCase().updateQtyProductInCartById(productId, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                // Reports the product the view asked to add, not the string returned by the
                // update.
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
                // Reports the product returned by the use case, not the one passed in.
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
        // Uses the inherited two-argument overload. A null saved value never reaches the view.
        saveCartBadge(cartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess (Integer response){
                if(response != null) {
                    doOnSaveCartBadgeSuccess(response);
                }
            }
        });
    }

    @Override
    public void updateFavorite(int position, ProductResponse productResponse, int type) {
        UpdateFavoriteV2Param updateFavoriteParam = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(),type);
        // No onError override is given here, so a failed update never reaches
        // onUpdateFavoriteSuccess.
        getUseCase().updateFavoriteV2(updateFavoriteParam, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String message) {
                // Passes back the product as it was sent; the server response is not used.
                onUpdateSuccess(position, productResponse);
            }
        }));
    }

    /**
     * Results that arrive after the view has stopped or been detached are dropped. The same guard
     * is repeated in each delivery method below.
     */
    private void onDoGetProductSuccess(ProductLoadmoreResponse response, boolean isLoadMore) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onGetProductSuccess(response, isLoadMore);
    }

    private void doOnGetProductError() {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onGetProductError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse productResponse){
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onAddProductToCartSuccess(productResponse);
    }

    private void doOnAddProductToCartError(){
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge){
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onSaveCartBadgeSuccess(cartBadge);
    }

    private void onUpdateSuccess(int position, ProductResponse productResponse) {
        if (isViewStop()) {
            return;
        }
        if (getView() == null) {
            return;
        }
        getView().onUpdateFavoriteSuccess(position, productResponse);
    }
}
