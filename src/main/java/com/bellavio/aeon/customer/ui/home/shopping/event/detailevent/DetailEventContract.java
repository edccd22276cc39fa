/*
 * Defines the event detail screen's two sides. The presenter takes requests to page the event's
 * products, fetch its categories, and run cart, cart-badge and favorite actions. The view receives
 * the matching success or error callbacks. The fragment in this package implements the view and
 * gets its presenter through its base class, so the answer to each presenter call arrives later
 * through these view methods.
 */
package com.bellavio.aeon.customer.ui.home.shopping.event.detailevent;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListProductV2Response;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class DetailEventContract extends BaseContract {
    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * start and end are item offsets. The fragment sends windows of five, such as 0 to 5 and
         * then its running count to count plus five. isLoadMore comes back with the result, so the
         * view knows whether to append or replace.
         */
        void getProductEvent(String eventId, int shopId, int start, int end, boolean isLoadMore);

        void getListCategory(String eventId,String shopId);

        void checkProductInCart(ProductResponse product);

        void udpateQtyProductInCart(ProductResponse product, int qty, int action);

        void addProductToCart(ProductResponse product);

        void saveCartBadge(int cartBadge);

        void updateFavorite(ProductResponse response, int type);
    }

    public interface View extends BaseView {
        void getListProductSuccess(ListProductV2Response listProductResponse, boolean isLoadMore);

        void onDoGetProductError();

        void onAddProductToCartSuccess(ProductResponse product);

        void onAddProductToCartError();

        void onSaveCartBadgeSuccess(int cartBadge);

        void onUpdateFavoriteSuccess();

        void onGetListCategorySuccess(ListCategoryInEventResponse listCategoryInEvent);
        void onGetListCategoryError(String message);
    }
}
