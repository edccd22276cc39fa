/*
 * Fetches a gift's detail, receives the gift and adds it to the gift cart through
 * UseCaseGiftDetail, and forwards each result or error to GiftDetailContract.View. The last detail
 * response is cached. A later fetch, such as one from refresh, compares the gift's total-used
 * count against it and signals showReceiveGiftSuccess when the count rose. Every view callback is
 * dropped when the view is null or stopped, so late replies never reach a detached screen.
 */
package com.bellavio.aeon.customer.ui.home.gift.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AddGiftToGiftCartParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.ReceiveGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGiftDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class GiftDetailPresenter extends BaseAppPresenter<GiftDetailContract.View, UseCaseGiftDetail> implements GiftDetailContract.Presenter<GiftDetailContract.View> {

    /**
     * Holds the most recent detail response. It is null until the first successful fetch, which
     * only stores it and makes no comparison.
     */
    private GiftDetailResponse giftDetailResponse = null;

    @Override
    public void getGiftDetailByCode(String code, int id) {
        // This call is wrapped in handleCallBack(false, ...), while receiveGift and addToGiftCart
        // use handleCallBackSilence. Errors end at onGetGiftDetailError with the server message.
        getUseCase().getGiftDetailByCode(code, id, handleCallBack(false, new DataCallBack<GiftDetailResponse>() {
            @Override
            public void onSuccess(GiftDetailResponse data, String message) {
                onGetGiftDetailSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                onGetGiftDetailError(message);
            }
        }));
    }
    private void onGetGiftDetailError(String message) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetGiftDetailError(message);
    }

    /**
     * Compares the cached total-used count with the new one. For example, cached 3 and new 4 means
     * it rose, so showReceiveGiftSuccess fires before onGetGiftDetailSuccess. Equal or lower
     * counts only update the cache and the view.
     */
    private void onGetGiftDetailSuccess(GiftDetailResponse data) {

        if (giftDetailResponse != null) {

            int currentTotalUsed = giftDetailResponse.getGift().getTotalUsed();
            // The cache is replaced before the view checks, so even when the view is gone the next
            // fetch compares against this newest response.
            this.giftDetailResponse = data;
            if (currentTotalUsed < data.getGift().getTotalUsed().intValue()) {
                // If the view is null or stopped here, the method returns before
                // onGetGiftDetailSuccess as well.
                if (getView() == null) return;
                if (isViewStop()) return;
                getView().showReceiveGiftSuccess();
            }

        } else {
            this.giftDetailResponse = data;
        }

        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetGiftDetailSuccess(data);
    }

    @Override
    public void receiveGift(String giftCode, int giftId) {
        ReceiveGiftParam param = new ReceiveGiftParam();
        param.setGiftCode(giftCode);
        param.setId(giftId);
        getUseCase().receiveGift(param, handleCallBackSilence(false, new DataCallBack<GiftDetailResponse>() {
            @Override
            public void onSuccess(GiftDetailResponse data, String message) {
                onReceiveGiftSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                // Runs DataCallBack's own error handling first, then hands the message and code to
                // the view.
                super.onError(throwable, message, code);
                onReceiveGiftError(message, code);
            }
        }));
    }

    @Override
    public void refresh(String giftCode, int giftId) {
        // Re-fetches the detail. Once a response is cached, a rise in the total-used count is
        // reported through showReceiveGiftSuccess.
        getGiftDetailByCode(giftCode, giftId);
    }

    private void onReceiveGiftError(String message, int code) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onReceiveGiftError(message, code);
    }

    private void onReceiveGiftSuccess(GiftDetailResponse data) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onReceiveGiftSuccess(data);
    }

    @Override
    public void addToGiftCart(String giftCode, int giftId) {
        AddGiftToGiftCartParam param = new AddGiftToGiftCartParam();
        param.setGiftCode(giftCode);
        param.setId(giftId);
        // Follows the same flow as receiveGift but with an AddGiftToGiftCartParam. The response
        // goes to the view unchanged and is not stored in giftDetailResponse.
        getUseCase().addToGiftCart(param, handleCallBackSilence(false, new DataCallBack<GiftDetailResponse>() {
            @Override
            public void onSuccess(GiftDetailResponse data, String message) {
                onAddToGiftCartSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                onAddToGiftCartError(message, code);
            }
        }));
    }

    private void onAddToGiftCartSuccess(GiftDetailResponse data) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddToGiftCartSuccess(data);
    }

    private void onAddToGiftCartError(String message, int code) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onAddToGiftCartError(message, code);
    }
}
