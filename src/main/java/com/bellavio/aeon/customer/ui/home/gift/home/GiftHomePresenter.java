/*
 * Fetches the gift home data through the use case and passes each result to the view. Profile,
 * region list, icon categories and category gifts are stored in fields first. They are forwarded
 * only if a view is attached and not stopped, so results that arrive while the screen is stopped
 * are kept but not delivered. refresh clears these caches and re-issues every request except the
 * region list, which the view requests once the profile arrives.
 */
package com.bellavio.aeon.customer.ui.home.gift.home;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftIncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.usecases.UseCaseGiftHome;
import com.bellavio.aeon.customer.ui.xbase.BaseAppPresenter;

import java.util.List;

public class GiftHomePresenter extends BaseAppPresenter<GiftHomeContract.View, UseCaseGiftHome> implements GiftHomeContract.Presenter<GiftHomeContract.View> {
    /**
     * Cached profile; getGiftsFollowCategory sends its area code.
     */
    private ProfileResponse profileResponse;
    /**
     * Last loaded regions, returned by getListRegion; null before the first load and again after
     * refresh.
     */
    private List<RegionResponse> listRegion;

    private GiftIncentiveResponse giftIconCategory;
    private GiftIncentiveResponse giftsFollowCategory;

    @Override
    public void refresh() {
        // The caches are reset first, so every getter returns null until the new responses come
        // back.
        profileResponse = null;
        listRegion = null;
        giftIconCategory = null;
        giftsFollowCategory = null;
        refreshProfile();
        getIconCategory();
        // Sent at the same time as refreshProfile, so it uses whatever profile is cached at that
        // moment, which is none right after the reset.
        getGiftsFollowCategory();
        getTotalMyGift();
    }

    @Override
    public void getRegionList() {
        // Unlike the other fetches, this one shows loading and wraps its callback with
        // handleCallBack instead of the silent variant.
        showLoading(false);
        getUseCase().getRegionList(handleCallBack(false, new DataCallBack<List<RegionResponse>>() {
            @Override
            public void onSuccess(List<RegionResponse> response, String message) {
                doOnGetRegionListSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnGetRegionsError(message);
            }
        }));
    }

    @Override
    public void getGiftsFollowCategory() {
        // With no cached profile, a null area code is sent.
        String areaCode = profileResponse != null ? profileResponse.getAreaCode() : null;
        getUseCase().getGiftsFollowCategory(areaCode, handleCallBackSilence(false, new DataCallBack<GiftIncentiveResponse>() {
            @Override
            public void onSuccess(GiftIncentiveResponse response, String message) {
                onGetGiftsFollowCategorySuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                onGetGiftsFollowCategoryError(message);
            }
        }));
    }

    @Override
    public void getIconCategory() {
        getUseCase().getListGiftCategory(handleCallBackSilence(false, new DataCallBack<GiftIncentiveResponse>() {
            @Override
            public void onSuccess(GiftIncentiveResponse response, String message) {
                onGetIncentivesSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                onGetIncentivesError(message);
            }
        }));
    }

    @Override
    public void getTotalMyGift() {
        // This callback is not wrapped by either handle helper, and errors go only to the base
        // callback, so the view is never told about a failure.
        getUseCase().getTotalMyGift(new DataCallBack<TotalMyGiftResponse>() {
            @Override
            public void onSuccess(TotalMyGiftResponse response, String message) {
                doOnGetTotalMyGiftSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
            }
        });
    }

    @Override
    public void refreshProfile() {
        getUseCase().getProfile(true, handleCallBackSilence(false, new DataCallBack<ProfileResponse>() {
            @Override
            public void onSuccess(ProfileResponse response, String message) {
                doOnGetProfileSuccess(response);
            }

            @Override
            public void onError(Throwable throwable, String message, int code) {
                super.onError(throwable, message, code);
                doOnGetProfileError(message);
            }
        }));
    }

    private void onGetGiftsFollowCategorySuccess(GiftIncentiveResponse response) {
        this.giftsFollowCategory = response;

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetGiftsFollowCategorySuccess(this.giftsFollowCategory);
    }

    private void onGetGiftsFollowCategoryError(String message) {

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetGiftsFollowCategoryError(message);
    }

    private void onGetIncentivesSuccess(GiftIncentiveResponse response) {
        this.giftIconCategory = response;

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetIncentivesSuccess(giftIconCategory);
    }

    private void onGetIncentivesError(String message) {

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetIncentivesError(message);
    }

    private void doOnGetProfileSuccess(ProfileResponse response) {
        this.profileResponse = response;

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetProfileSuccess(profileResponse);
    }

    private void doOnGetProfileError(String message) {

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetProfileError(message);
    }

    private void doOnGetRegionListSuccess(List<RegionResponse> response) {
        // Cached before the view check, so getListRegion can return it even if the view was
        // stopped; the fragment loops over this same cached list when it matches a region.
        this.listRegion = response;

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetRegionListSuccess(response);
    }

    private void doOnGetRegionsError(String message) {

        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetRegionListError(message);
    }

    /**
     * The total is not cached, so a result that arrives while the view is stopped is lost.
     */
    private void doOnGetTotalMyGiftSuccess(TotalMyGiftResponse response) {
        if (getView() == null) {
            return;
        }

        if (isViewStop()) {
            return;
        }

        getView().onGetTotalMyGiftSuccess(response);
    }

    @Override
    public List<RegionResponse> getListRegion() {
        return listRegion;
    }

    /**
     * Not part of the contract. It lets a caller supply the profile directly, which changes the
     * area code that getGiftsFollowCategory sends.
     */
    public void setProfileResponse(ProfileResponse profileResponse) {
        this.profileResponse = profileResponse;
    }

    @Override
    public ProfileResponse getProfileResponse() {
        return profileResponse;
    }


}
