/*
 * Declares the view and presenter pair for a paged product list inside one event category. The
 * presenter loads product pages, toggles favourites, adds products to the cart and saves a cart
 * badge count. Each outcome comes back to the view through the matching callback below.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.listproduct;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ProductLoadmoreResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class ShowAllProductInEventContract extends BaseContract {
    public interface View extends BaseView {

        void onGetProductSuccess(ProductLoadmoreResponse response, boolean isLoadMore);

        void onGetProductError();

        /**
         * Update Favourite Section
         */
        void onUpdateFavoriteSuccess(int position, ProductResponse productResponse);

        void onAddProductToCartSuccess(ProductResponse productResponse);

        void onAddProductToCartError();

        void onSaveCartBadgeSuccess(int cartBadge);

    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * currentItem is the start offset of the page and endItem its end offset. isLoadMore is
         * handed back unchanged to onGetProductSuccess.
         */
        void getProductLoadmore(String event_id, int storeID, String code, int currentItem, int endItem, boolean isLoadMore);

        /**
         * Update Favourite Section
         */
        void updateFavorite(int position, ProductResponse productResponse, int type);

        void addProductToCart(ProductResponse productResponse);

        void saveCartBadge(int cartBadge);

        /**
         * Leads either to udpateQtyProductInCart or to addProductToCart, depending on whether the
         * product is already in the cart.
         */
        void checkProductInCart(ProductResponse productResponse);

        void udpateQtyProductInCart(ProductResponse productResponse, int productId, int newQty);
    }
}
