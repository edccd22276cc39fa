/*
 * Fetches branch promotions, filtered promotion lists and categories through UseCasePartnerMalls
 * and passes each result to the View. Every callback first stores its result and sets a pending
 * flag. The result reaches the View only when one is attached and not stopped, and only then is
 * the flag cleared. onViewStart replays whatever is still pending, so answers that arrived while
 * the screen was stopped are not lost.
 */
package com.bellavio.aeon.customer.ui.home.partner.store;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.BranchPromotionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.branchpromotion.CategoryResponse;
import com.bellavio.aeon.customer.data.usecases.UseCasePartnerMalls;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class PartnerStoresPresenter extends BaseAppPresenter<PartnerStoresContract.View, UseCasePartnerMalls>
        implements PartnerStoresContract.Presenter<PartnerStoresContract.View> {
    /**
     * Pending flags, one for each kind of result; each stays true from arrival until the View has
     * received that result.
     */
    private boolean isGetBranchPromotionSuccess;
    private boolean isGetFilterPromotionSuccess;
    private boolean isGetError = false;
    private boolean isGetCategorySuccess;
    private BranchPromotionResponse filterPromotionResponse;
    private BranchPromotionResponse promotionResponse;
    private List<CategoryResponse> listCategory;
    private String message;

    @Override
    public void getFilterList(String uuid, int branchPromotionType, String category) {
        doGetListFilter(uuid, branchPromotionType, category);
    }

    /**
     * Fetches one category's list with a null cursor, so every filter request starts at the first
     * page.
     */
    private void doGetListFilter(String UUID, int branchPromotionType, final String category) {
        getUseCase().getPromotionFilterList(UUID, branchPromotionType, null, category,
                handleCallBackSilence(false, new DataCallBack<BranchPromotionResponse>() {
                    @Override
                    public void onSuccess(BranchPromotionResponse listFilterCategory, String message) {
                            // An empty code, as sent by the spinner's "all" entry, is treated as
                            // the unfiltered list. The result goes through the branch-promotion
                            // path and becomes promotionResponse, whose cursor the next loadData
                            // uses.
                            if(category.isEmpty()){
                                isGetBranchPromotionSuccess=true;
                                doOnGetBranchPromotionSuccess(listFilterCategory);
                            }
                            else {
                                isGetFilterPromotionSuccess=true;
                                doOnGetFilterListSuccess(listFilterCategory);
                        }
                }

                    @Override
                    public void onError(Throwable e, String message, int state) {
                        super.onError(e, message, state);
                        isGetError=true;
                        onGetError(message);
                    }
                }));
    }


    @Override
    public void refresh(String uuid, int branchPromotionType, String category) {
        // Dropping the last response makes doGetPromotion send a null cursor, so the first page is
        // fetched again.
        promotionResponse = null;
        loadData(uuid, branchPromotionType, category);
    }

    @Override
    public void loadData(String UUID, int branchPromotionType, String category) {
        // Categories are requested again with every page, not only with the first one.
        doGetcategory();
        doGetPromotion(UUID, branchPromotionType, category);
    }

    private void doGetcategory() {
        getUseCase().getCategories(
                handleCallBackSilence(false, new DataCallBack<List<CategoryResponse>>() {
                    @Override
                    public void onSuccess(List<CategoryResponse> response, String message) {
                        isGetCategorySuccess=true;
                        doOnGetCategorySuccess(response);
                    }

                    @Override
                    public void onError(Throwable e, String message, int state) {
                        super.onError(e, message, state);
                        isGetError=true;
                        onGetError(message);
                    }
                }));
    }

    private void doGetPromotion(String UUID, int branchPromotionType, String category) {
        // The cursor is null before the first page and otherwise comes from the last stored
        // unfiltered response. For example, after refresh the cursor is null; once page one
        // arrives, the next loadData passes page one's cursor.
        getUseCase().getBranchPromotions(UUID, branchPromotionType, promotionResponse == null ? null : promotionResponse.cursor, category,
                handleCallBackSilence(false, new DataCallBack<BranchPromotionResponse>() {
                    @Override
                    public void onSuccess(BranchPromotionResponse response, String message) {
                        isGetBranchPromotionSuccess=true;
                        doOnGetBranchPromotionSuccess(response);
                    }

                    @Override
                    public void onError(Throwable e, String message, int state) {
                        super.onError(e, message, state);
                        isGetError=true;
                        onGetError(message);
                    }
                }));
    }


    private void doOnGetFilterListSuccess(BranchPromotionResponse listCategoryFilter) {
        filterPromotionResponse= listCategoryFilter;
        // If the View is gone or stopped, the result stays stored and its flag stays set until
        // onViewStart.
        if (getView() == null) {
            return;
        }
        if(isViewStop()) {
            return;
        }
        getView().onGetFilterSuccess(filterPromotionResponse == null ? null : filterPromotionResponse.data);
        isGetFilterPromotionSuccess=false;
    }

    private void doOnGetBranchPromotionSuccess(BranchPromotionResponse listBranchPromotion) {
        promotionResponse = listBranchPromotion;
        if (getView() == null) {
            return;
        }
        if(isViewStop()) {
            return;
        }
        getView().onGetBranchPromotionSuccess(promotionResponse == null ? null : promotionResponse.data);
        isGetBranchPromotionSuccess=false;
    }
    private void doOnGetCategorySuccess(List<CategoryResponse> listCategorys) {
        listCategory=listCategorys;
        if (getView() == null) {
            return;
        }
        if(isViewStop()) {
            return;
        }
        getView().onGetCategorySuccess(listCategory);
        isGetCategorySuccess=false;
    }
    private void onGetError(String message) {
        // Only the latest error message is kept; the View is told just that an error happened.
        this.message=message;
        if (getView() == null) {
            return;
        }
        if(isViewStop()) {
            return;
        }
        getView().onGetDataError();
        isGetError=false;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // Pending results are replayed in a fixed order: promotions, then categories, then the
        // filter list, then the error, each only if it is still pending.
        if(isGetBranchPromotionSuccess) {
            doOnGetBranchPromotionSuccess(promotionResponse);
        }
        if(isGetCategorySuccess) {
            doOnGetCategorySuccess(listCategory);
        }
        if (isGetFilterPromotionSuccess){

        doOnGetFilterListSuccess(filterPromotionResponse);
        }
        if(isGetError) {
            onGetError(message);
        }
    }
}
