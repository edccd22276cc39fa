/*
 * Loads paged promotion lists, either all of them or the member's own, ordered by a sort key the
 * caller supplies.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.response.promotion.NewPromotionsResponse;

public interface UseCasePromotion extends BaseUseCase {
    void getAllPromotionList(String sortType, int page, DataCallBack<NewPromotionsResponse> callback);

    void getMyPromotionList(String sortType, int page, DataCallBack<NewPromotionsResponse> callback);

    /**
     * Requests an insurance code for one promotion, and the code arrives as a plain String.
     */
    void getInsuranceCode(String promotionId, DataCallBack<String> callback);
}
