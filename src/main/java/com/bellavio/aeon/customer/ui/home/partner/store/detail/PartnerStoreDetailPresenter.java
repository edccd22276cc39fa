/*
 * Loads one branch promotion's detail through the use case and hands the result or error code to
 * the view, holding it back while the view is missing or stopped. Each callback stores its payload
 * and raises a pending flag. The matching doOn method delivers the payload and clears the flag
 * only when a started view exists. onViewStart replays anything still pending, so the request is
 * not sent again after a stop.
 */
package com.bellavio.aeon.customer.ui.home.partner.store.detail;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionDetailResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseBranchPromotion;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

public class PartnerStoreDetailPresenter
        extends BaseAppPresenter<PartnerStoreDetailContract.View, UseCaseBranchPromotion>
        implements PartnerStoreDetailContract.Presenter<PartnerStoreDetailContract.View> {

    /*Khi view bị stop, khi view resume lại thì ko cần gọi lại api nữa*/
    BranchPromotionDetailResponse promotionDetail;
    int errorCode = 0;
    private boolean isGetPromotionSuccess = false;
    private boolean isGetPromotionError = false;

    @Override
    public void getBranchPromotionDetail(int id, String functionName) {
        showLoading(false);
        getUseCase().getBranchPromotionDetail(String.valueOf(id),
                handleCallBackSilence(false, new DataCallBack<BranchPromotionDetailResponse>() {
                    @Override
                    public void onSuccess(BranchPromotionDetailResponse data, String message) {
                        isGetPromotionSuccess = true;
                        doOnGetPromotionDetailSuccess(data);
                    }

                    @Override
                    public void onError(Throwable throwable, String message, int code) {
                        // The inherited onError handling runs first, then the error code is stored
                        // and delivered or deferred like a success.
                        super.onError(throwable, message, code);
                        isGetPromotionError = true;
                        doOnGetPromotionError(code);
                    }
                }), functionName);
    }

    private void doOnGetPromotionDetailSuccess(BranchPromotionDetailResponse branchPromotionResponse) {
        promotionDetail = branchPromotionResponse;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetPromotionDetailSuccess(promotionDetail);
        // The flag is cleared only after delivery, so a result that arrived while the view was
        // stopped stays pending until onViewStart replays it.
        isGetPromotionSuccess = false;
    }

    private void doOnGetPromotionError(int code) {
        errorCode = code;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetPromotionDetailError(errorCode);
        isGetPromotionError = false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Example: success arrives while the view is stopped, so the flag stays true; this call
        // then delivers the stored detail and clears the flag.
        if (isGetPromotionSuccess) doOnGetPromotionDetailSuccess(promotionDetail);
        if (isGetPromotionError) doOnGetPromotionError(errorCode);
    }
}
