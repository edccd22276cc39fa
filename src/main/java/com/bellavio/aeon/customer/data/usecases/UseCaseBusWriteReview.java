/*
 * Review writing contract: load the list of rating reasons and submit a CreateReviewParam, getting
 * a CreateReviewResponse back.
 */
package com.bellavio.aeon.customer.data.usecases;

import com.bellavio.aeon.customer.data.DataCallBack;
import com.bellavio.aeon.customer.data.helpers.network.param.bus.CreateReviewParam;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.CreateReviewResponse;
import com.bellavio.aeon.customer.data.helpers.network.response.bus.ReasonRatingBusResponse;

public interface UseCaseBusWriteReview extends BaseUseCase {
    void addReview(CreateReviewParam param, DataCallBack<CreateReviewResponse> callback);

    void getListRatingBus(DataCallBack<ReasonRatingBusResponse> callback);
}
