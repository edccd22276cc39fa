/*
 * Declares the data calls behind the home screen: profile, banners, promotions, brands,
 * incentives, loyalty stamps, an insurance code and popup events. Each of these hands its result
 * to a DataCallBack instead of returning it. Device notification registration takes no callback,
 * so the caller gets no result from it. A badge count is read and written directly.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.banner.NewBannersResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.brand.BrandsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.incentive.IncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.loyalty.LoyaltyStampResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.profile.ProfileResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.shopping.ListEventResponse;

import java.util.List;

public interface UseCaseHome extends BaseUseCase {
    void getProfile(DataCallBack<ProfileResponse> dataCallBack);

    /**
     * refreshProfile has the same signature as getProfile, so any difference between the two lies
     * in the implementation.
     */
    void refreshProfile(DataCallBack<ProfileResponse> dataCallBack);

    void getBanners(int branchID, DataCallBack<NewBannersResponse> dataCallBack);

    void registerNotificationForDevice();

    void getPromotionHome(int branchId, DataCallBack<NewPromotionsResponse> dataCallBack);

    void getBrands(String search, int branchId, DataCallBack<BrandsResponse> dataCallBack);

    void getIncentives(DataCallBack<List<IncentiveResponse>> dataCallBack);

    /**
     * This and setCachedBadge work synchronously, unlike the callback-based fetches, so a read
     * returns whatever the implementation currently holds.
     */
    int getCachedBadge();

    void setCachedBadge(int badge);

    void getLoyaltyStamp(int branchId, DataCallBack<LoyaltyStampResponse> dataCallBack);

    /**
     * The token is passed in by the caller rather than read by this interface, and the code comes
     * back as a plain String.
     */
    void getInsuranceCode(String token, DataCallBack<String> dataCallBack);

    void getEventHighlighInPopup(int regionId, DataCallBack<ListEventResponse> dataCallBack);
}
