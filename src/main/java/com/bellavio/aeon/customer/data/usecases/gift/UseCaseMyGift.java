/*
 * Declares a use case with two gift-list queries, one driven by a GiftCartFilterParam and one by a
 * GetMyGiftParam. Both deliver a ListMyGiftResponse through a DataCallBack instead of returning a
 * value.
 */
package com.bellavio.aeon.customer.data.usecases.gift;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GetMyGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.GiftCartFilterParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.ListMyGiftResponse;
import com.bellavio.aeon.customer.data.usecases.BaseUseCase;

public interface UseCaseMyGift extends BaseUseCase {

    void getListGiftByFilter(GiftCartFilterParam param,
                                    DataCallBack<ListMyGiftResponse> callback);

    void getMyGift(GetMyGiftParam getMyGiftParam,
                                    DataCallBack<ListMyGiftResponse> callback);
}
