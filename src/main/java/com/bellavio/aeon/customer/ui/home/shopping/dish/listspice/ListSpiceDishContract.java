/*
 * Declares the contract between the spice list screen and its presenter. The View interface
 * declares callbacks for a dish detail result or error, a favorite update, adding a product to the
 * cart and a saved cart badge count. The Presenter interface declares the matching operations,
 * bounded to views of this contract.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.listspice;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListSpiceDishContract extends BaseContract {

    public interface View extends BaseView {

        void onGetDetailSuccess(DetailDishResponse spiceDetailResponse);

        void onGetDetailError(String error);

        /**
         * position is the product's index in the shown list; the fragment passes it on with the
         * updated product.
         */
        void onUpdateFavoriteSuccess(int position, ProductResponse product);

        void onAddProductToCartSuccess(ProductResponse response);

        void onAddProductToCartError();

        void onSaveCartBadgeSuccess(int cartBadge);
    }

    /**
     * The fragment calls getDishDetail on start and on every refresh, always with showProgress false.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getDishDetail(String foodUuid, int storecode, boolean showProgress);

        void updateFavorite(int position, ProductResponse product, int typeFrom);

        void udpateQtyProductInCart(ProductResponse product, int productInCartId, int qty);

        void addProductToCart(ProductResponse productResponse);

        void checkProductInCart(ProductResponse productResponse);

        /**
         * Takes the new total badge count rather than an increment: the fragment adds the added
         * quantity to the current badge before calling this.
         */
        void saveCartBadge(int cartBadge);

    }
}
