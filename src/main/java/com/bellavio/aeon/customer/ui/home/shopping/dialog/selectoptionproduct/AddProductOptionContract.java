/*
 * Declares the presenter and view pair for the add-product-option sheet: the view asks the
 * presenter to check, add or update a cart product and save the badge count, and the presenter
 * reports back through the two success callbacks.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dialog.selectoptionproduct;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class AddProductOptionContract extends BaseContract {

    public interface Presenter<V extends View> extends BasePresenter<V> {
        void saveCartBadge(int newCartBadge);

        void addProductToCart(ProductResponse productResponse);

        void udpateQtyProductInCart(ProductResponse productResponse, int product_id, int newQty);

        /**
         * In AddProductOptionPresenter this is the entry point of the add flow; it then calls the
         * update or add method depending on whether the product is already in the cart.
         */
        void checkProductInCart(ProductResponse productResponse, int typeHotDeal, int typeProductHotDeal);
    }

    public interface View extends BaseView {
        void onSaveCartBadgeSuccess(Integer response);

        void onAddProductToCartSuccess(ProductResponse response);
    }
}
