/*
 * Declares receiving a gift, adding one to the gift cart and looking up a gift by code. Each call
 * yields a GiftDetailResponse through a DataCallBack.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.AddGiftToGiftCartParam;
import com.bellavio.aeon.customer.data.helpers.network.param.gift.ReceiveGiftParam;
import com.bellavio.aeon.customer.data.helpers.network.response.gift.GiftDetailResponse;

public interface UseCaseGiftDetail extends BaseUseCase{
    void receiveGift(ReceiveGiftParam param, DataCallBack<GiftDetailResponse> dataCallBack);
    void addToGiftCart(AddGiftToGiftCartParam param, DataCallBack<GiftDetailResponse> dataCallBack);

    /**
     * Takes an int type alongside the code string.
     */
    void getGiftDetailByCode(String code,int type, DataCallBack<GiftDetailResponse> dataCallBack);
}
