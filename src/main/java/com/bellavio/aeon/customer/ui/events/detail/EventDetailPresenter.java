/*
 * Fetches one promotion by id and forwards the result to the detail view. If the reply arrives
 * while the view is stopped or gone, the success or error flag stays set, and onViewStart replays
 * it with the stored response.
 */
package com.bellavio.aeon.customer.ui.events.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;
import com.bellavio.aeon.customer.data.usecases.UseCasePromotionDetail;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class EventDetailPresenter extends BaseAppPresenter<EventDetailContract.View, UseCasePromotionDetail> implements EventDetailContract.Presenter<EventDetailContract.View> {

    boolean isGetSuccess, isGetError;
    NewPromotion promotionResponse;

    @Override
    public void getPromotionDetail(String id) {
        showLoading(false);
        getUseCase().getPromotionDetail(id,handleCallBackSilence(false,new DataCallBack<NewPromotion>(){
            @Override
            public void onSuccess(NewPromotion data, String message) {
                // The flag is set before delivery so that a deferred result survives; it is
                // cleared only after the view has received it.
                isGetSuccess = true;
                doOnGetPromotionDetailSuccess(data);
            }

            @Override
            public void onError(Throwable throwable, String message, int errorMode) {
                super.onError(throwable, message, errorMode);
                isGetError = true;
                doOnGetPromotionDetailError();
            }
        }));
    }

    private void doOnGetPromotionDetailSuccess(NewPromotion responese) {
        // Stored before the view checks, so a replay from onViewStart has the response.
        promotionResponse = responese;
        if (isViewStop()) {
            return;
        }
        if(getView() == null) {
            return;
        }
        getView().onGetPromotionDetailSuccess(promotionResponse);
        isGetSuccess = false;
    }

    private void doOnGetPromotionDetailError() {
        if (isViewStop()) {
            return;
        }
        if(getView() == null) {
            return;
        }
        getView().onGetPromotionDetailError();
        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // A pending successful or failed result is replayed on start.
        if (isGetSuccess) {
            doOnGetPromotionDetailSuccess(promotionResponse);
        }
        // Both may replay if a success and an error were each left pending.
        if (isGetError) {
            doOnGetPromotionDetailError();
        }
    }
}
