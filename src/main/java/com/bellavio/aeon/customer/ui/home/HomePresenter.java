/*
 * Loads and delivers the data behind the home screen. loadData starts the review, incentive,
 * banner and brand requests together, and a banner success then starts the promotion request, so
 * promotions arrive only after banners succeed. Each success stores its payload and sets a pending
 * flag. It pushes the payload to the view only when a view is attached and not stopped, and clears
 * the flag after the push. onViewStart replays each result whose flag is still set, so data that
 * arrived while the screen was stopped is shown on return. refresh drops the cached payloads,
 * reloads everything and refetches the profile.
 */
package com.bellavio.aeon.customer.ui.home;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.ReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseHome;
import com.bellavio.aeon.customer.di.DataProvider;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class HomePresenter extends BaseAppPresenter<HomeContract.View, UseCaseHome> implements HomeContract.Presenter<HomeContract.View> {

    /**
     * These fields hold the last payload of each request so onViewStart can deliver it again;
     * refresh sets them all back to null. Each isGet...Success flag below is true from a request's
     * success until its payload reaches the view, and it stays true if the view was absent or
     * stopped at that moment.
     */
    private ProfileResponse profileResponse;
    private List<IncentiveResponse> incentives;
    private NewPromotionsResponse promotions;
    private NewBannersResponse banners;
    private BrandsResponse brands;

    // flags
    private boolean isGetProfileSuccess;
    private boolean isGetIncentiveSuccess;
    private boolean isGetPromotionSuccess;
    private boolean isGetBannerSuccess;
    private boolean isGetBrandsSuccess;
    /**
     * The popup event callbacks set and clear this flag, but onViewStart never reads it, so an
     * event result that arrives while the view is stopped is not replayed.
     */
    private boolean isGetEventSuccess;

    @Override
    public void getProfile() {
        getUseCase().getProfile(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(data);
            }
        }));
    }

    public void refreshProfile() {
        // Same delivery path as getProfile but through the use case's refreshProfile; refresh uses
        // this instead of getProfile.
        getUseCase().refreshProfile(handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse data, String message) {
                isGetProfileSuccess = true;
                onGetProfileSuccess(data);
            }
        }));
    }

    @Override
    public void refresh(int storeCode) {
        // brands must be null before loadData runs, so that getBrands is sent a null cursor
        // instead of the cursor from the previous response.
        profileResponse = null;
        incentives = null;
        promotions = null;
        banners = null;
        brands = null;
        loadData(storeCode);
        // loadData never requests the profile itself, so refresh fetches it separately here.
        refreshProfile();
    }

    @Override
    public void registerNotificationForDevice() {
        getUseCase().registerNotificationForDevice();
    }

    @Override
    public int getCachedBadge() {
        return getUseCase().getCachedBadge();
    }

    @Override
    public void setCachedBadge(int count) {
        getUseCase().setCachedBadge(count);
    }

    @Override
    public void getEventHighLightInPopup(int storeShopping, boolean isShowLoading) {
        // Unlike the other home requests, the loading flag comes from the caller, and failures are
        // passed on to the view.
        getUseCase().getEventHighlighInPopup(storeShopping, handleCallBackSilence(isShowLoading, new DataCallBack<ListEventResponse>() {
            @Override
            public void onSuccess(ListEventResponse data, String message) {
                isGetEventSuccess = true;
                onGetEventInPopupSucess(data);
            }

            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
                // The base callback's error handling runs before the flag is reset and the view is
                // told.
                super.onError(e, errorMessage, errorCode);
                isGetEventSuccess = false;
                onGetEventInPopupError();
            }
        }));
    }

    @Override
    public void getReviewUser() {
        // Goes straight to the API from DataProvider, bypassing the use case and
        // handleCallBackSilence. The review is never cached, so one that arrives while the view is
        // stopped or detached is lost.
        DataProvider.provideApi().getReview(new DataCallBack<ReviewResponse>() {
            @Override
            public void onSuccess(ReviewResponse data, String message) {
                if (data != null && getView() != null && !isViewStop()) {
                    getView().onGetReviewSuccess(data);
                }
            }
        });
    }

    private void onGetEventInPopupError() {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetEventInPopupEror();
    }

    private void onGetEventInPopupSucess(ListEventResponse listEventResponse) {
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetEventInPopupSucess(listEventResponse);
        // The flag is cleared only after the view received the list; the error path clears it
        // right away.
        isGetEventSuccess = false;
    }

    @Override
    public void loadData(int storeCode) {
        // The requests below do not wait for each other, so their callbacks can arrive in any
        // order.
        getReviewUser();
        getUseCase().getIncentives(handleCallBackSilence(false, new DataCallBack<List<IncentiveResponse>>() {
            @Override
            public void onSuccess(List<IncentiveResponse> data, String message) {
                isGetIncentiveSuccess = true;
                onGetIncentiveSuccess(data);
            }
        }));
        getUseCase().getBanners(storeCode, handleCallBackSilence(false, new DataCallBack<NewBannersResponse>() {
            @Override
            public void onSuccess(NewBannersResponse data, String message) {
                isGetBannerSuccess = true;
                // A banner failure means this load sends no promotion request at all.
                getPromotionHome(storeCode);
                onGetBannerSuccess(data);
            }
        }));
        // On the first load, or after refresh, brands is null and a null cursor is sent; otherwise
        // the cursor of the last brand response is passed.
        getUseCase().getBrands(brands != null ? brands.getCursor() : null, 6, handleCallBackSilence(false, new DataCallBack<BrandsResponse>() {
            @Override
            public void onSuccess(BrandsResponse data, String message) {
                isGetBrandsSuccess = true;
                onGetBrandSuccess(data);
            }
        }));
    }

    private void getPromotionHome(int storeCode) {
        getUseCase().getPromotionHome(storeCode, handleCallBackSilence(false, new DataCallBack<NewPromotionsResponse>() {
            @Override
            public void onSuccess(NewPromotionsResponse data, String message) {
                isGetPromotionSuccess = true;
                onGetPromotionSuccess(data);
            }
        }));
    }

    private void onGetBannerSuccess(NewBannersResponse newBannersResponse) {
        // The payload is stored before the view checks, so a stopped or missing view still leaves
        // it for onViewStart to replay.
        banners = newBannersResponse;

        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBannerSuccess(banners);
        // An early return above skips this line, which leaves the flag set for the next
        // onViewStart.
        isGetBannerSuccess = false;
    }

    private void onGetIncentiveSuccess(List<IncentiveResponse> data) {
        incentives = data;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetIncentiveSuccess(incentives);
        isGetIncentiveSuccess = false;
    }

    private void onGetProfileSuccess(ProfileResponse data) {
        profileResponse = data;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetProfileSuccess(profileResponse);
        isGetProfileSuccess = false;
    }

    private void onGetPromotionSuccess(NewPromotionsResponse newPromotionsResponse) {
        promotions = newPromotionsResponse;

        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetPromotionSuccess(promotions);
        isGetPromotionSuccess = false;
    }

    /**
     * Replaces brands instead of merging with it, and never clears isGetBrandsSuccess, so once
     * brands load they are pushed again on every onViewStart.
     */
    private void onGetBrandSuccess(BrandsResponse data) {
        brands = data;
        if (getView() == null) return;
        if (isViewStop()) return;
        getView().onGetBrandSuccess(data);
    }

    @Override
    public void onViewStart() {
        super.onViewStart();
        // The replay order is profile, incentives, promotions, banners, brands. Each handler
        // checks the view again, so a flag stays set if the view is still stopped.
        if (isGetProfileSuccess) {
            onGetProfileSuccess(profileResponse);
        }
        if (isGetIncentiveSuccess) {
            onGetIncentiveSuccess(incentives);
        }
        if (isGetPromotionSuccess) {
            onGetPromotionSuccess(promotions);
        }
        if (isGetBannerSuccess) {
            onGetBannerSuccess(banners);
        }
        if (isGetBrandsSuccess) {
            onGetBrandSuccess(brands);
        }
    }

    @Override
    public void getInsuranceCode(String referId) {
        // Uses handleCallBack rather than the handleCallBackSilence that the home list requests
        // use.
        getUseCase().getInsuranceCode(referId, handleCallBack(false, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data, String message) {
                onGetInsuranceCodeSuccessfull(data);
            }
        }));
    }

    @Override
    public void getLoyaltyStamp(int storeShopping) {
        // The callback goes to the use case unwrapped, and a null payload is ignored.
        getUseCase().getLoyaltyStamp(storeShopping, new DataCallBack<LoyaltyStampResponse>() {
            @Override
            public void onSuccess(LoyaltyStampResponse data, String message) {
                if (data != null) {
                    if (getView() != null && !isViewStop()) {
                        getView().onGetLoyaltyStampSuccess(data);
                    }
                }
            }

            @Override
            public void onError(Throwable e, String errorMessage, int errorCode) {
                super.onError(e, errorMessage, errorCode);
                // Only a null view is checked, so the error reaches a stopped view too.
                if (getView() != null) {
                    getView().onGetLoyaltyStampError(errorMessage);
                }
            }
        });
    }

    private void onGetInsuranceCodeSuccessfull(String insuranceCodeResponse) {
        // Checks only for a missing view, not a stopped one, and keeps nothing for replay.
        if (getView() == null) return;
        getView().onGetInsuranceDetailSuccessfull(insuranceCodeResponse);
    }

}
