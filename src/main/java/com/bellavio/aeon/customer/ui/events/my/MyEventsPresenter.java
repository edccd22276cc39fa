/*
 * Loads pages of promotions for a shopping store and passes them to MyEventsContract.View. The
 * last response is kept so that its cursor requests the next page. Results that arrive while the
 * view is stopped or absent keep isGetSuccess or isGetError set, and onViewStart replays them;
 * each flag clears once the view receives the result.
 */
package com.bellavio.aeon.customer.ui.events.my;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.usecases.UseCasePromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class MyEventsPresenter extends BaseAppPresenter<MyEventsContract.View, UseCasePromotion> implements MyEventsContract.Presenter<MyEventsContract.View> {

    private NewPromotionsResponse listPromotion;
    private boolean isGetSuccess = false;
    private boolean isGetError = false;
    private String errorMessage = "";
    private int currentPage = 1;

    @Override
    public void refresh(int shoppingStoreId) {
        // Dropping the stored response makes the next request go out with a null cursor, so paging
        // starts over.
        listPromotion = null;
        currentPage = 1;
        getPromotionList(shoppingStoreId);
    }

    @Override
    public void getPromotionList(int shoppingStoreId) {
        // While the inherited isLoadingData flag is set, the call is dropped rather than queued,
        // and the view gets no callback for it.
        if (isLoadingData) {
            return;
        }
        showLoading(false);
        getUseCase().getMyPromotionList(listPromotion != null ? listPromotion.getCursor() : null, shoppingStoreId,
                handleCallBackSilence(false, new DataCallBack<NewPromotionsResponse>() {
                    @Override
                    public void onSuccess(NewPromotionsResponse result, String message) {
                        isGetSuccess = true;
                        onGetSuccess(result);
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int errorMode) {
                        super.onError(throwable, message, errorMode);
                        isGetError = true;
                        onGetError(message);
                    }
                }));
    }

    private void onGetSuccess(NewPromotionsResponse listPromotion) {
        // Stored before the view checks, so the cursor advances even when delivery is deferred.
        this.listPromotion = listPromotion;

        if(getView()== null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetPromotionSuccess(this.listPromotion);
        isGetSuccess = false;
    }

    private void onGetError(String message) {
        errorMessage = message;

        if(getView()== null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        // A null message is reported as a plain error.
        if(message == null) {
            getView().onGetPromotionError();
            isGetError = false;
            return;
        }

        // Server messages map to view calls: an invalid page number is shown as an empty
        // successful page, which ends paging; REFRESH clears the list; anything else is reported
        // as an error.
        if(message.equalsIgnoreCase("rest_post_invalid_page_number")) {
            getView().onGetPromotionSuccess(null);
        } else if(message.equalsIgnoreCase("REFRESH")) {
            getView().onClearData();
        } else {
            getView().onGetPromotionError();
        }

        isGetError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        if (isGetSuccess) {
            onGetSuccess(listPromotion);
        }
        if (isGetError) {
            onGetError(errorMessage);
        }
    }
}
