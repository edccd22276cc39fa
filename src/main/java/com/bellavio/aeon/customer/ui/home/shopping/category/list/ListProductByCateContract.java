/*
 * Defines the contract between the category product list screen and its presenter: the presenter
 * takes requests to page products, add to or update the cart, save the cart badge and change
 * favorites, and answers through the View callbacks.
 */
package com.bellavio.aeon.customer.ui.home.shopping.category.list;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListProductByCateContract extends BaseContract {

    public interface View extends BaseView {

        /**
         * isLoadMore echoes the flag given with the request, so the view can tell whether to
         * append the page or replace the list.
         */
        void onGetListProductSuccess(ProductByCateResponse response, boolean isLoadMore);
        void onGetListProductError();
        void onAddProductToCartSuccess(ProductResponse productResponse);
        void onAddProductToCartError();
        void onSaveCartBadgeSuccess(int cartBadge);
        void onUpdateFavoriteSuccess();
        void onUpdateFavoriteError(String error);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * currentItem and nextItem bound the requested slice of products, for example 20 and 40
         * for the second page of twenty.
         */
        void onGetListProduct(int shoppingStoreCode, String cateCode, int currentItem, int nextItem, boolean isLoadMore);
        void checkProductInCart(ProductResponse productResponse);
        void udpateQtyProductInCart(ProductResponse productResponse, int cartId, int newQty);
        void addProductToCart(ProductResponse productResponse);
        void saveCartBadge(int cartBadge);
        void updateFavorite(ProductResponse productResponse, int type);
    }
}
