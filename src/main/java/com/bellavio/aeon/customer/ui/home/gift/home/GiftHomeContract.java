/*
 * Defines the two-way contract for the gift home screen. The presenter interface lists the
 * requests the screen can make, and the view interface lists the callbacks through which each
 * result comes back. Each fetch has a success callback and an error callback, except the gift
 * total, which has only a success callback.
 */
package com.bellavio.aeon.customer.ui.home.gift.home;

import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftIncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class GiftHomeContract extends BaseContract {

    public interface View extends BaseView {

        void onGetGiftsFollowCategorySuccess(GiftIncentiveResponse giftFollowCategory);

        void onGetGiftsFollowCategoryError(String messageError);

        void onGetIncentivesSuccess(GiftIncentiveResponse incentive);

        void onGetIncentivesError(String messageError);

        void onGetProfileSuccess(ProfileResponse profileResponse);

        void onGetProfileError(String messageError);

        void onGetRegionListSuccess(List<RegionResponse> listRegion);

        void onGetRegionListError(String messageError);

        /**
         * There is no error counterpart, so when fetching the total fails the view is not called
         * at all.
         */
        void onGetTotalMyGiftSuccess(TotalMyGiftResponse my_gift);
    }

    public interface Presenter<V extends View> extends BasePresenter<V> {

        void getGiftsFollowCategory();

        /**
         * Its result comes back through onGetIncentivesSuccess or onGetIncentivesError, not
         * through a callback named after this method.
         */
        void getIconCategory();

        void getRegionList();

        void getTotalMyGift();

        ProfileResponse getProfileResponse();

        void refreshProfile();

        void refresh();

        /**
         * Regions cached from the last region-list load, or null before any load has finished.
         */
        List<RegionResponse> getListRegion();
    }
}
