/*
 * Defines the calls between the mailer detail screen and its presenter. The presenter loads a
 * shopping guide's categories and windows of its products, and handles cart and favorite actions.
 * Results come back through the View callbacks. The success callback for products echoes
 * isLoadMore so the view can append or replace.
 */
package com.bellavio.aeon.customer.ui.home.shopping.shoppingguide.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ProductResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.DetailCategoryResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.eventV2.ListCategoryInEventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class MailerDetailContract extends BaseContract {
    public interface Presenter<V extends MailerDetailContract.View> extends BasePresenter<V> {
        /**
         * The store code is text here but an int in getProductInMailer; the fragment converts it
         * with String.valueOf.
         */
        void getCategoryInShoppingGuide(String eventUuid, String shoppingStoreCode);

        /**
         * The fragment asks for the window from itemFrom to itemFrom + 5, where itemFrom is the
         * count already received.
         */
        void getProductInMailer(String eventUuid, int shoppingStoreCode, int itemFrom, int itemTo, boolean isLoadMore);

        void checkProductInCart(ProductResponse product);

        void addProductToCart(ProductResponse product);

        void udpateQtyProductInCart(ProductResponse product, int quantity, int from);

        void updateFavorite(ProductResponse product, int favorite);

        /**
         * Takes the new badge total, not an increment; onSaveCartBadgeSuccess is called with the
         * same value.
         */
        void saveCartBadge(int quantity);
    }

    public interface View extends BaseView {
        void onGetCategorySuccess(ListCategoryInEventResponse response);

        void onGetCategoryError(String errorMessage);

        /**
         * The view compares total with its running count to decide whether load-more stays
         * enabled.
         */
        void onGetProductInMailerSuccess(List<DetailCategoryResponse> listDetailCategoryResponse, int total, boolean isLoadMore);

        void onGetProductInMailerError();

        void onAddProductToCartSuccess(ProductResponse response);

        void onAddProductToCartError();

        void onSaveCartBadgeSuccess(int shoppingBadge);

        void onUpdateFavoriteSuccess();
    }
}
