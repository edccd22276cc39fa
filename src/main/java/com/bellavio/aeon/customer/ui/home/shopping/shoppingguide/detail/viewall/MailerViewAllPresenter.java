/*
 * Loads one page of products for a view-all list and adds products to the cart. The add-to-cart
 * path first looks for the same product in the cart, then either raises the stored quantity or
 * inserts a new row. The presenter also saves a cart badge count through preferences and updates a
 * product's favorite state. Each result reaches the view through a private helper that drops it
 * when the view is stopped or null, so a callback that arrives after the screen is gone does
 * nothing.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.shopping.UpdateFavoriteV2Param;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.UpdateFavoriteResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ProductLoadmoreMailerResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseMailerLoadmore;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class MailerViewAllPresenter extends BaseAppPresenter<MailerViewAllContract.View, UseCaseMailerLoadmore> implements MailerViewAllContract.Presenter<MailerViewAllContract.View> {

    @Override
    public void getProductLoadmore(String event_id, int shoppingStoreCode, String code, int mCurrentItem, int page, boolean isSilence) {
        getUseCase().getListProductLoadmoreMailer(event_id,
                String.valueOf(shoppingStoreCode),
                code,
                mCurrentItem,
                page,
                handleCallBackSilence(isSilence, new DataCallBack<ProductLoadmoreMailerResponse>() {
                    @Override
                    public void onSuccess(ProductLoadmoreMailerResponse response, String stringResponse) {
                        onGetProductSuccess(response, isSilence);
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int code) {
                        // The parent callback's onError runs first, then the view is told the load
                        // failed.
                        super.onError(throwable, message, code);
                        onGetProductError();
                    }
                }));
    }

    @Override
    public void checkProductInCart(final ProductResponse productResponse) {
        // The lookup is given a ProductInCart built from the response, not the response itself.
        ProductInCart data = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(data, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String stringResponse) {
                // A non-null result means the product is already in the cart. The new quantity is
                // the stored quantity plus the product's quantity, so 2 stored plus 1 added gives
                // 3. A null result means there is no match, and the product is added as a new row.
                if (response != null) {
                    ProductInCart item = response;
                    //Neu san pham da ton tai thi cap nhat lai so luong trong cart
                    udpateQtyProductInCart(productResponse, item.getId(), item.getQty() + productResponse.quantity());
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
    public void udpateQtyProductInCart(final ProductResponse productResponse, int productId, int qty) {
        getUseCase().updateQtyProductInCartById(productId, qty,
                new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String response, String stringResponse) {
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
    public void addProductToCart(final ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String stringResponse) {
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
        UpdateFavoriteV2Param param = new UpdateFavoriteV2Param(productResponse.getUuid(), productResponse.getResourceId(), type);
        getUseCase().updateFavoriteV2(param, handleCallBackSilence(false, new DataCallBack<UpdateFavoriteResponse>() {
            @Override
            public void onSuccess(UpdateFavoriteResponse response, String stringResponse) {
                onUpdateSuccess(position ,productResponse);
            }
        }));
    }

    /**
     * Each private helper below uses the same guard: when the view is stopped or missing, the
     * result is dropped.
     */
    private void onGetProductSuccess(ProductLoadmoreMailerResponse response,boolean isSilence) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetProductSuccess(response,isSilence);
    }

    private void onGetProductError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onGetProductError();
    }

    private void doOnAddProductToCartSuccess(ProductResponse response) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartSuccess(response);
    }

    private void doOnAddProductToCartError() {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartError();
    }

    private void doOnSaveCartBadgeSuccess(int cartBadge) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onSaveCartBadgeSuccess(cartBadge);
    }

    private void onUpdateSuccess(int position, ProductResponse productResponse) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onUpdateFavoriteSuccess(position,productResponse);
    }
}
