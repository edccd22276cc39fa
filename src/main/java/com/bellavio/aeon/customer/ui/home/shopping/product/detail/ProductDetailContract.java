/*
 * Defines the contract between the product detail screen and its presenter. The presenter methods
 * start cart, favorite, cart-badge and product requests, and the view methods are the callbacks
 * through which each request reports its result.
 */
package com.bellavio.aeon.customer.ui.home.shopping.product.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

/**
 * Interface quy định các hành vi tương tác giữa View & Presenter
 * @see BasePresenter
 * @see BaseView
 */
public class ProductDetailContract extends BaseContract {

    /**
     * These callbacks run when a presenter request finishes. In this package's presenter, most of
     * them go through guards that skip the call when the view is gone or stopped.
     */
    public interface View extends BaseView {

        void onUpdateFavoriteSuccess();
        void onSaveCartBadgeSuccess(int cartBadge);
        void onGetSimilarProductSuccess(ListProductResponse listProductResponse);
        void onGetSimilarProductError(String message);
        void onGetDetailProductSuccess(ProductResponse productResponse);
        void onGetDetailProductError();
        void onAddProductToCartError();
        void onAddProductToCartSuccess(ProductResponse productResponse);
    }

    /**
     * Presenter interface.
     *
     * @see BasePresenter
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void addProductToCart(ProductResponse productResponse);
        void updateFavorite(ProductResponse productResponse,int type);
        void saveCartBadge(int cartBadge);
        void getSimilarProduct(String store_code, ProductResponse productResponse);
        void getDetailProduct(String uuid);
        /**
         * Looks the product up in the stored cart, then either raises that entry's quantity or
         * adds the product.
         */
        void checkProductInCart(ProductResponse productResponse);
        /**
         * id is the cart entry's id, and qty is the new total quantity rather than an increment.
         */
        void udpateQtyProductInCart(ProductResponse productResponse, int id, int qty);
        void checkProductInCart(ProductResponse productResponse,int typeHotDeal,int typeProductHotDeal);
    }
}
