/*
 * Sends the chosen area code to the popup's use case and passes the result on to the view.
 * updateArea shows loading, wraps the code in an AreaParam and sends it with a callback. Each
 * outcome goes through a helper that drops the result when the view is gone or stopped.
 */
package com.bellavio.aeon.customer.ui.home.popup.region;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AreaParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.UpdateRegionResponse;
import com.bellavio.aeon.customer.data.usecases.UseCasePopupRegion;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PopupRegionPresenter extends BaseAppPresenter<PopupRegionContract.View, UseCasePopupRegion>
        implements PopupRegionContract.Presenter<PopupRegionContract.View> {

    @Override
    public void updateArea(String areaCode) {
        // Loading is shown before the request; the view's error handler hides it, and on success
        // the popup closes.
        showLoading(false);
        AreaParam areaParam = new AreaParam(areaCode);
        getUseCase().updateArea(areaParam, handleCallBack(false, new DataCallBack<UpdateRegionResponse>() {

            @Override
            public void onSuccess(UpdateRegionResponse updateRegionResponse, String msg) {
                onUpdateAreaSuccess(updateRegionResponse);
            }

            @Override
            public void onError(Throwable e, String msg, int type) {
                // Base error handling runs first, then the view gets the message.
                super.onError(e, msg, type);
                onUpdateAreaError(msg);
            }
        }));
    }

    private void onUpdateAreaSuccess(UpdateRegionResponse updateRegionResponse) {
        // The response may arrive after the view has detached or stopped; in that case the result
        // is dropped without touching the view.
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onUpdateAreaSuccess();
    }

    private void onUpdateAreaError(String msg) {
        // Same guard as on success, so a late error is not shown on a view that is gone.
        if (getView() == null) {
            return;
        }
        if (isViewStop()) {
            return;
        }
        getView().onUpdateAreaError(msg);
    }
}
