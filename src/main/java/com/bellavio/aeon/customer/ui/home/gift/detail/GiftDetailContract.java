/*
 * Declares the view and presenter interfaces for the gift detail screen. The presenter takes a
 * gift code and a user id to load details, add the gift to the cart, receive it, or refresh. The
 * view declares a success and an error callback for each of the three actions, plus a separate
 * receive-success display call.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail;

import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

public class GiftDetailContract extends BaseContract {

    public interface View extends BaseView {
        void onGetGiftDetailSuccess(final GiftDetailResponse response);

        void onAddToGiftCartSuccess(final GiftDetailResponse response);

        void onGetGiftDetailError(final String message);

        /**
         * The add-to-cart and receive error callbacks carry a maintenance int next to the message.
         * Only detail loading reports its error with a message alone.
         */
        void onAddToGiftCartError(final String message, int maintenance);

        void onReceiveGiftSuccess(final GiftDetailResponse response);

        void onReceiveGiftError(final String message, int maintenance);

        void showReceiveGiftSuccess();
    }

    /**
     * Presenter is generic over V, so an implementation can be bound to any subtype of View.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void getGiftDetailByCode(String giftCode, int userId);

        void addToGiftCart(String giftCode, int userId);

        void receiveGift(String giftCode, int userId);

        void refresh(String giftCode, int userId);
    }
}
