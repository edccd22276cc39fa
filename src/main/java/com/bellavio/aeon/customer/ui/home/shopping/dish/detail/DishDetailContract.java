/*
 * Defines how the dish detail screen and its presenter talk to each other. The view receives the
 * dish detail, the results of adding to the cart, a cart badge count and a signal when a favorite
 * update finishes. The presenter takes requests to load a dish by uuid and store code, to check or
 * add products to the cart, to change quantities, to save the badge and to change a favorite.
 */
package com.bellavio.aeon.customer.ui.home.shopping.dish.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.dishV2.detaildish.DetailDishResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DishDetailContract extends BaseContract {
    public interface View extends BaseView {

        void onGetDishDetailSuccess(DetailDishResponse detailDishResponse);

        void onGetDishDetailError(String error);

        void onAddProductToCartSuccess(ProductResponse productResponse);

        void onAddProductToCartError();

        void onSaveCartBadgeSuccess(int cartBadge);

        void onUpdateFavoriteSuccess();
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * silent is passed through as given. The fragment always sends false.
         */
        void getDishDetail(String uuid, int storeCode, boolean silent);

        void addProductToCart(ProductResponse productResponse);

        void checkProductInCart(ProductResponse productResponse);

        void getProductInCart();

        void udpateQtyProductInCart(ProductResponse productResponse, int id, int newQty);

        void saveCartBadge(int cartBadge);

        /**
         * typeFavorite is passed through as given; the fragment passes the product's
         * getTypeFavoriteResource() value.
         */
        void updateFavorite(ProductResponse productResponse, int typeFavorite);
    }
}
