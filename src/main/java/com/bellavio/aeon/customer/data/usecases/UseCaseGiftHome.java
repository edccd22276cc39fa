/*
 * Declares the gift home screen's fetches: the count of the user's gifts, gift categories, gifts
 * in one category, regions and branches. Each fetch reports through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftIncentiveResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.RegionResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.TotalMyGiftResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.map.Branch;

import java.util.List;

public interface UseCaseGiftHome extends BaseUseCase{
    void getTotalMyGift(DataCallBack<TotalMyGiftResponse> dataCallBack);
    void getGiftsFollowCategory(String id, DataCallBack<GiftIncentiveResponse> dataCallBack);
    void getListGiftCategory(DataCallBack<GiftIncentiveResponse> dataCallBack);
    void getRegionList(DataCallBack<List<RegionResponse>> dataCallBack);
    /**
     * Takes the callback first and the id last, the reverse of getGiftsFollowCategory's argument
     * order.
     */
    void getBranchList( DataCallBack<List<Branch>> dataCallBack, String id);
}
