/*
 * Defines the two sides of the favorite-products screen. The view receives list pages, errors and
 * add-to-cart outcomes. The presenter loads favorite pages, toggles a favorite and adds items to
 * the cart by first checking whether the product is already there.
 */
package com.bellavio.aeon.customer.ui.home.shopping.favorite;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class FavoriteShoppingContract extends BaseContract {

    public interface View extends BaseView{
        void onGetListSuccess(ListProductResponse response, boolean isLoadMore);
        void onGetError();

        void updateSuccess();
        void onSaveCartBadgeSuccess(int cartBadge);
        void onAddProductToCartError();
        void onAddProductToCartSuccess(ProductResponse productRes);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * The fragment passes end_index as start_index plus 20. The presenter hands isLoadMore
         * back to onGetListSuccess, where it decides between appending and replacing.
         */
        void getFavoriteProduct(int store_id, int start_index, int end_index, boolean isLoadMore);
        void updateFavorite(ProductResponse productResponse, int type);
        void refresh(int type);
        void addProductToCart(ProductResponse productResponse);
        void checkProductInCart(ProductResponse productResponse);
        void udpateQtyProductInCart(ProductResponse productResponse, int productId, int newQty);
        void saveCartBadge(int cartBadge);
    }

}
