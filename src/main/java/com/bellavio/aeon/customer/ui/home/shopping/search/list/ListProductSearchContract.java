/*
 * Declares both sides of the product search list screen. View receives the results for list
 * loading, favorites, cart adds and the cart badge. Presenter takes the matching requests, and its
 * implementation answers each one by calling the View method of the same kind.
 */
package com.bellavio.aeon.customer.ui.home.shopping.search.list;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.category.ProductByCateResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ListProductSearchContract extends BaseContract {

    public interface View extends BaseView {
        void onGetListProductSuccess(ProductByCateResponse response, boolean isLoadMore);
        void onGetListProductError();
        void onUpdateFavoriteSuccess(int position, ProductResponse productResponse);
        void onAddProductToCartSuccess(ProductResponse productResponse);
        void onAddProductToCartError();
        void onSaveCartBadgeSuccess(int cartBadge);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * startItem and endItem bound one page. The fragment passes its offset and offset+20.
         * isLoadMore comes back unchanged in onGetListProductSuccess, so the view knows whether to
         * append or replace.
         */
        void onGetListProduct(int shoppingStoreCode, String keyword, String cate_src, int startItem, int endItem, boolean isLoadMore);
        void checkProductInCart(ProductResponse productResponse);
        /**
         * newQty is the total quantity to store for the cart entry, not an increment. The
         * presenter computes it as the existing quantity plus the added one.
         */
        void udpateQtyProductInCart(ProductResponse productResponse, int productId, int newQty);
        void addProductToCart(ProductResponse productResponse);
        void saveCartBadge(int cartBadge);
        void updateFavorite(int position, ProductResponse productResponse, int type);
    }
}
