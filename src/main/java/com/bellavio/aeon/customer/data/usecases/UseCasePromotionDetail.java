/*
 * Fetches one promotion by its String id and delivers it as a NewPromotion through the callback.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotion;

public interface UseCasePromotionDetail extends BaseUseCase {
    void getPromotionDetail(String promotionId, DataCallBack<NewPromotion> callback);
}
