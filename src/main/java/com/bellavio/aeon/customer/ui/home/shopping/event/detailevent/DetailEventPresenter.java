/*
 * Drives an event detail screen: it loads the event's categories and a paged window of its
 * products, changes a product's favorite flag, adds products to the cart and stores the cart
 * badge. Each public method builds its request and hands it to the use case with a callback. The
 * callback routes the result to a private helper, which forwards it to the view. Every helper
 * first checks that the view is not stopped and not null, so a late reply after the screen stops
 * or detaches is dropped. Adding to the cart takes two steps: checkProductInCart looks for an
 * existing row, then either updates its quantity or inserts a new one.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.detailevent;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.event.GetCategoryInEventParam;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseDetailHighLight;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class DetailEventPresenter extends BaseAppPresenter<DetailEventContract.View, UseCaseDetailHighLight> implements DetailEventContract.Presenter<DetailEventContract.View> {


    @Override
    public void getListCategory(String event_id,String store) {
        GetCategoryInEventParam categoryInEventParam = new GetCategoryInEventParam(event_id,store);
        getUseCase().getListCategoryInEvent(categoryInEventParam, new DataCallBack<ListCategoryInEventResponse>() {
            @Override
            public void onSuccess(ListCategoryInEventResponse response, String message) {
                doOnGetListCategorySuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                super.onError(throwable, message, errorCode);
                doOnGetListCategoryError(message);
            }
        });
    }

    @Override
    public void getProductEvent(String event_id, int store_id, int from_page, int to_page, boolean isLoadMore) {
        getUseCase().getListProductEventByIdV2(event_id, store_id, from_page, to_page, handleCallBackSilence(isLoadMore, new DataCallBack<ListProductV2Response>() {
            @Override
            public void onSuccess(ListProductV2Response response, String message) {
                onDoGetProductSuccess(response, isLoadMore);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorCode) {
                super.onError(throwable, message, errorCode);
                onDoGetProductError();
            }
        }));
    }


    @Override
    public void updateFavorite(ProductResponse productResponse, int isFavorite) {
        UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(),
                productResponse.getResourceId(), isFavorite);

        getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String message) {
                onUpdateFavoriteSuccess();
            }
        }));
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse) {
        ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                if (response != null)
                    udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
                else addProductToCart(productResponse);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnAddProductToCartError();
            }
        });
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int productInCartId, int newQty) {
        getUseCase().updateQtyProductInCartById(productInCartId, newQty, new DataCallBack<String>() {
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
    public void saveCartBadge(int badge) {
        saveCartBadge(badge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                if (response != null) doOnSaveCartBadgeSuccess(response);
            }
        });
    }

    /**
     * This helper and each one below returns early when the view is stopped or null. The two
     * checks come in either order, and both must pass before the view is called.
     */
    private void onDoGetProductError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onDoGetProductError();
    }

    private void onUpdateFavoriteSuccess() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onUpdateFavoriteSuccess();
    }

    private void onDoGetProductSuccess(ListProductV2Response response, boolean isLoadmore) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().getListProductSuccess(response, isLoadmore);
    }


    //region ProductCallback
    private void doOnAddProductToCartError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartError();
    }

    /**
     * Receives the caller's product after a quantity update and the use case's product after an
     * insert.
     */
    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddProductToCartSuccess(response);
    }

    private void doOnSaveCartBadgeSuccess(int badge) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onSaveCartBadgeSuccess(badge);
    }

    private void doOnGetListCategorySuccess(ListCategoryInEventResponse response) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetListCategorySuccess(response);
    }


    private void doOnGetListCategoryError(String message) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetListCategoryError(message);
    }
}
