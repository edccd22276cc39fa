/*
 * Declares the contract between the mailer view-all screen and its presenter. The presenter loads
 * products in start-to-end windows, updates favorites, runs the cart check, update or add flow,
 * and saves the cart badge. The view receives one callback per outcome, and favorite results carry
 * the list position so the caller can patch one row.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail.viewall;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.guideV2.ProductLoadmoreMailerResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class MailerViewAllContract extends BaseContract {

    public interface View extends BaseView {
        /**
         * isLoadmore is echoed from the request, so the view can choose between appending and
         * replacing.
         */
        void onGetProductSuccess(ProductLoadmoreMailerResponse dataResponse, boolean isLoadmore);
        void onGetProductError();
        /**
         * pos is echoed from updateFavorite, so the list row can be located without searching.
         */
        void onUpdateFavoriteSuccess(int pos, ProductResponse productResponse);
        void onAddProductToCartSuccess(ProductResponse dataResponse);
        void onAddProductToCartError();
        void onSaveCartBadgeSuccess(int cartBadge);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {
        /**
         * start and end give the product window, such as 0 and 20 for the first page.
         */
        void getProductLoadmore(String eventID, int storeID, String categoryID, int start, int end, boolean isLoadmore);
        void updateFavorite(int pos, ProductResponse productResponse, int type);
        void checkProductInCart(final ProductResponse productResponse);
        void udpateQtyProductInCart(final ProductResponse productResponse, int id, int newQty);
        void addProductToCart(ProductResponse productResponse);
        void saveCartBadge(int cartBadge);
    }
}
