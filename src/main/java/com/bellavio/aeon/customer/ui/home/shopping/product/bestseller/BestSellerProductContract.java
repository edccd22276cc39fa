/*
 * Declares the best-seller product list's presenter requests and the view callbacks that answer
 * them: paged product loading, adding to cart, cart badge saving and favorite toggling. The
 * isLoadMore flag goes out with the product request and comes back with the success callback, so
 * the view can tell whether to append the items or replace the list.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.bestseller;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class BestSellerProductContract extends BaseContract {
    public interface View extends BaseView {
        /**
         * isLoadMore is the flag given to getBestSellerProducts for this result.
         */
        void onBestSellerProductsSuccess(ListProductResponse productResponses, boolean isLoadMore);

        void onBestSellerProductsError();

        void onAddProductToCartSuccess(ProductResponse productResponse);

        void onAddProductToCartError();

        /**
         * position is the list index the favorite change belongs to, passed through from
         * updateFavorite.
         */
        void onUpdateFavoriteSuccess(int position, ProductResponse productResponse);

        void onSaveCartBadgeSuccess(int cartBadge);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * from and to bound the item window; the fragment always passes to as from + 15.
         */
        void getBestSellerProducts(int store_code, int from, int to, boolean isLoadMore);

        void addProductToCart(ProductResponse product);

        void checkProductInCart(ProductResponse product);

        void udpateQtyProductInCart(ProductResponse productResponse, int id, int newQty);

        void saveCartBadge(int cartBadge);

        void updateFavorite(int position, ProductResponse productResponse, int typeFavorite);
    }
}
