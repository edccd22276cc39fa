/*
 * Runs the add-to-cart flow for the option sheet: checkProductInCart looks the product up in the
 * local cart through the use case, then either raises the stored quantity of the existing row or
 * adds a new one, and both paths end in onAddProductToCartSuccess on the view. saveCartBadge
 * stores the badge count and hands it back through onSaveCartBadgeSuccess. Each view call is
 * skipped once the view is stopped or gone, and every error path ends the loading indicator the
 * sheet showed.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.local.prefs.PrefsCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.room.productincart.ProductInCart;
import com.bellavio.aeon.customer.data.usecases.UseCaseAddProductOption;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class AddProductOptionPresenter extends BaseAppPresenter<AddProductOptionContract.View, UseCaseAddProductOption> implements AddProductOptionContract.Presenter<AddProductOptionContract.View> {

    @Override
    public void saveCartBadge(int newCartBadge) {
        saveCartBadge(newCartBadge, new PrefsCallBack<Integer>() {
            @Override
            public void onSuccess(Integer response) {
                // A null saved value is not forwarded, so in that case the sheet stays open.
                if (response != null) {
                    doOnSaveCartBadgeSuccess(response);
                }
            }
        });
    }

    private void doOnSaveCartBadgeSuccess(Integer response) {
        // Guards against calling a stopped or detached view when the callback arrives late.
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onSaveCartBadgeSuccess(response);
    }

    @Override
    public void checkProductInCart(ProductResponse productResponse, int typeHotDeal, int typeProductHotDeal) {
        // The product is wrapped as a cart entity so the lookup works on the cart's own type.
        ProductInCart productInCart = new ProductInCart(productResponse);
        getUseCase().checkProductInCart(productInCart, new DataCallBack<ProductInCart>() {
            @Override
            public void onSuccess(ProductInCart response, String message) {
                if (response != null) {
                    // When a row is found, the new quantity is the stored qty plus this product's
                    // quantity, e.g. 2 in the cart and quantity 1 gives 3; when the lookup returns
                    // null, a new row is added.
                    udpateQtyProductInCart(productResponse, response.getId(), response.getQty() + productResponse.quantity());
                } else {
                    addProductToCart(productResponse);
                }
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // After the base error handling, hideLoading ends the indicator shown by the
                // sheet's add button.
                super.onError(throwable, message, code);
                hideLoading();
            }
        });
        // Called on every invocation, right after the lookup call is made, whatever the lookup
        // later returns.
        DataProvider.providerMainRepository().checkMainProduct(productResponse, typeHotDeal, typeProductHotDeal);
    }

    @Override
    public void udpateQtyProductInCart(ProductResponse productResponse, int product_id, int newQty) {
        getUseCase().updateQtyProductInCartById(product_id, newQty, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                // The update yields only a string, so the original product is passed on and the
                // badge grows by its quantity.
                doOnAddProductToCartSuccess(productResponse);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                hideLoading();
            }
        });
    }

    private void doOnAddProductToCartSuccess(ProductResponse productResponse) {
        if (isViewStop()) return;
        if (getView() == null) return;
        getView().onAddProductToCartSuccess(productResponse);
    }

    @Override
    public void addProductToCart(ProductResponse productResponse) {
        getUseCase().addProductToCart(productResponse, new DataCallBack<ProductResponse>() {
            @Override
            public void onSuccess(ProductResponse response, String message) {
                // Here the product returned by the use case is passed on, so its quantity drives
                // the badge increase.
                doOnAddProductToCartSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                hideLoading();
            }
        });
    }
}
