/*
 * Loads promotion pages for a store through the promotion use case, sending the cursor of the last
 * response with each request, and fetches insurance links. Results that arrive while the view is
 * absent or stopped are stored with a flag and their response or message, and onViewStart replays
 * them. refresh drops the saved response, so the next request sends a null cursor. Error messages
 * are mapped to view calls: null is an error, an invalid page number ends the list, "REFRESH"
 * clears the data, and anything else is an error.
 */
package com.bellavio.aeon.customer.ui.events.all;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.usecases.UseCasePromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class AllEventsPresenter extends BaseAppPresenter<AllEventsContract.View, UseCasePromotion> implements AllEventsContract.Presenter<AllEventsContract.View> {

    /**
     * Last page received; its cursor drives the next request, and null means start from the
     * beginning.
     */
    private NewPromotionsResponse listPromotion;
    private boolean isGetSuccess = false;
    private boolean isGetError = false;
    private String errorMessage = "";
    private int currentPage = 1;

    @Override
    public void refresh(int storeCode) {
        listPromotion = null;
        currentPage = 1;
        getPromotionList(storeCode);
    }

    @Override
    public void getInsuranceCode(String referId) {
        getUseCase().getInsuranceCode(referId, handleCallBack(false, new DataCallBack<String>() {
            @Override
            public void onSuccess(String response, String message) {
                onGetInsuranceCodeSuccessfull(response);
            }
        }));
    }

    /**
     * On insurance link received from server.
     */
    private void onGetInsuranceCodeSuccessfull(String url) {
        if (getView() == null)
            return;

        getView().onGetInsuranceDetailSuccessfull(url);
    }

    @Override
    public void getPromotionList(int storeCode) {

        // Returns early while the base presenter reports a load in progress, so repeated load-more
        // triggers do not send duplicate requests.
        if (isLoadingData)
            return;
        showLoading(false);

        getUseCase().getAllPromotionList(listPromotion != null ? listPromotion.getCursor() : null, storeCode, handleCallBackSilence(false, new DataCallBack<NewPromotionsResponse>() {
            @Override
            public void onSuccess(NewPromotionsResponse response, String message) {
                isGetSuccess = true;
                onGetSuccess(response);
            }

            @Override
            public void onError(Throwable t, String message, int code) {
                super.onError(t, message, code);
                isGetError = true;
                onGetError(message);
            }
        }));
    }

    private void onGetSuccess(NewPromotionsResponse promotionsResponse) {
        // Stored before the view checks, so the cursor advances even when delivery is postponed,
        // and onViewStart can replay this response.
        listPromotion = promotionsResponse;
        if (getView() == null)
            return;

        if (isViewStop())
            return;

        getView().onGetPromotionSuccess(listPromotion);
        // Cleared only after delivery, so a result that arrived while stopped stays pending.
        isGetSuccess = false;
    }

    /**
     * On promotion list response from server failed.
     */
    private void onGetError(String message) {
        errorMessage = message;
        if (getView() == null)
            return;

        if (isViewStop())
            return;

        // Messages are compared case-insensitively. For example, "rest_post_invalid_page_number"
        // becomes onGetPromotionSuccess(null), which disables load-more, and "REFRESH" triggers
        // onClearData with no rows delivered in this call.
        if (errorMessage == null)
            getView().onGetPromotionError();
        else if (message.equalsIgnoreCase("rest_post_invalid_page_number")) {
            // Catch error when end list
            getView().onGetPromotionSuccess(null);
        } else if (message.equalsIgnoreCase("REFRESH"))
            getView().onClearData();
        else
            getView().onGetPromotionError();
        isGetError = false;
    }


    @Override
    public void onViewStart() {
        super.onViewStart();
        // Replays a success or error that arrived while the view was stopped. Each flag is cleared
        // once its result reaches the view.
        if (isGetSuccess)
            onGetSuccess(listPromotion);
        if (isGetError)
            onGetError(errorMessage);
    }

}
