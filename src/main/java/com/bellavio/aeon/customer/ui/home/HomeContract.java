/*
 * Declares the home screen's MVP contract, which pairs a View that receives results with a
 * Presenter that starts requests. Most presenter methods return nothing, and their results come
 * back later through the View's onGet...Success callbacks. Only the loyalty-stamp and popup-event
 * requests also declare error callbacks. The cached badge count is the one value the presenter
 * hands over directly, through a getter and a setter.
 */
package com.bellavio.aeon.customer.ui.home;

import com.bellavio.aeon.customer.data.helpers.network.response.ReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;
import com.bellavio.aeon.customer.ui.xbase.BaseContract;
import com.bellavio.aeon.customer.ui.xbase.BasePresenter;
import com.bellavio.aeon.customer.ui.xbase.BaseView;

import java.util.List;

public class HomeContract extends BaseContract {
    public interface View extends BaseView {
        void onGetPromotionSuccess(NewPromotionsResponse response);

        void onGetIncentiveSuccess(List<IncentiveResponse> response);

        void onGetBrandSuccess(BrandsResponse response);

        void onGetProfileSuccess(ProfileResponse response);

        void onGetReviewSuccess(ReviewResponse response);

        void onGetBannerSuccess(NewBannersResponse response);

        void onGetLoyaltyStampSuccess(LoyaltyStampResponse loyaltyStamp);

        /**
         * The error callback carries a message string, unlike the popup-event error callback
         * below, which takes no arguments.
         */
        void onGetLoyaltyStampError(String mess);

        void onGetEventInPopupSucess(ListEventResponse response);

        void onGetEventInPopupEror();

        void onGetInsuranceDetailSuccessfull(String content);
    }

    /**
     * V is bounded by View, so a presenter can be attached to any subtype of the home View while
     * still calling these callbacks.
     */
    public interface Presenter<V extends View> extends BasePresenter<V> {
        void loadData(int page);

        void refresh(int page);

        void getProfile();

        void getReviewUser();

        void registerNotificationForDevice();

        /**
         * The badge count is read and written synchronously, not delivered through a View
         * callback.
         */
        int getCachedBadge();

        void setCachedBadge(int cachedBadge);

        void getLoyaltyStamp(int numberTick);

        void getEventHighLightInPopup(int genderCustomer, boolean callFromHomeFragment);

        void getInsuranceCode(String code);
    }
}
